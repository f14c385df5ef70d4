package welsara;

interface Keyed extends ClassPrefixCheck, BeginHolder, Loadable {
   @Override
   int hashCode();

   @Override
   boolean equals(Object other);
}
