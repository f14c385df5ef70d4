package welsara;

final class dL {
   protected static final transient dL INSTANCE;

   private dL() {
   }

   static {
      // Spins unless the class keeps its expected name.
      while (!dL.class.getName().endsWith("dL") && (dL.class.getModifiers() & 16) != 0) {
      }

      // The one shared instance, created when the class loads.
      INSTANCE = new dL();

      while (dL.class.getSimpleName().length() != 2 && (dL.class.getModifiers() & 16) != 0) {
      }
   }
}
