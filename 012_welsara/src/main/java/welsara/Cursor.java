/*
 * Contract for a cursor whose moving methods return a Cursor so calls can be chained, plus count,
 * offset and String-array range queries.
 */
package welsara;

interface Cursor {
   Cursor reset();

   Cursor seekTo(String header);

   Cursor next();

   Cursor slice(int index, int length);

   int count();

   int offset(int index);

   int indexOf(int offset);

   String[] range(int start, int end);

   String[] page(int index);

   String[] names();

   int size();
}
