/*
 * Resolves a display name from a PluginContext and a CommandSender, and picks a message variant
 * from three boolean flags. Both methods read a runtime flag. When it is zero, resolveValue skips
 * the session lookup and resolveFlags returns the message unchanged. resolveFlagsVia is the static
 * route into the private resolveFlags.
 */
package welsara;

final class StringResolver {
   private StringResolver() {
   }

   public final String resolveValue(CommandSender sender, PluginContext name) {
      int flag = RuntimeFlags.current();
      int category;
      try {
         // The type read here acts as the category: 0 selects the database session and 1 the
         // command sender.
         category = name.getType();
      } catch (ArgumentException exception) {
         ExceptionHook.onCaught();
         throw unwrapException(exception);
      }

      // the runtime flag decides which of the branches below are reachable
      if(flag != 0 && category == 0) {
         PlayerSession session = ((Database)name.getComponent(Database.class)).getSession();
         try {
            if(session == null) {
               // With no session present, the result is null rather than an error.
               return null;
            }
         } catch (ArgumentException exception) {
            ExceptionHook.onCaught();
            throw unwrapException(exception);
         }

         return session.getName();
      }

      try {
         if(flag != 0) {
            category = name.getType();
         }

         if(category == 1) {
            if(sender == null) {
               // Category 1 needs a sender; a null sender is sent to NullChecks.throwNull before
               // getName is reached.
               NullChecks.throwNull();
            }
         }
      } catch (ArgumentException exception) {
         ExceptionHook.onCaught();
         throw unwrapException(exception);
      }

      if(category == 1) {
         return sender.getName();
      }

      ((Config)name.getComponent(Config.class)).report(2L);
      // Reached for any category other than 0 or 1, and for category 0 when the flag is zero,
      // after the Config component has received report(2L). throw null raises a
      // NullPointerException.
      throw null;
   }

   private final CharSequence resolveFlags(Messages message, boolean first, boolean second, boolean third) {
      int flag = RuntimeFlags.current();
      try {
         // without the runtime flag the given message is returned unchanged
         if(flag != 0) {
            // The checks run in priority order: first with second, first with third, first alone,
            // then second, then third. For example, first false, second and third true, and
            // message PRIMARY give PRIMARY_SECOND.
            if(first && second) {
               return (CharSequence)Messages.FIRST_SECOND;
            }

            if(first && third) {
               return (CharSequence)Messages.FIRST_THIRD;
            }

            if(first) {
               return (CharSequence)Messages.FIRST;
            }

            if(second) {
               if(message == Messages.PRIMARY) {
                  return (CharSequence)Messages.PRIMARY_SECOND;
               }

               return (CharSequence)Messages.SECOND;
            }

            if(third) {
               if(message == Messages.PRIMARY) {
                  return (CharSequence)Messages.PRIMARY_THIRD;
               }

               return (CharSequence)Messages.THIRD;
            }
         }
      } catch (ArgumentException exception) {
         ExceptionHook.onCaught();
         throw unwrapException(exception);
      }

      return (CharSequence)message;
   }

   public static final CharSequence resolveFlagsVia(StringResolver resolver, Messages message, boolean first, boolean second, boolean third) {
      return resolver.resolveFlags(message, first, second, third);
   }

   public StringResolver(SyntheticMarker marker) {
      this();
   }

   private static final ArgumentException unwrapException(ArgumentException exception) {
      return exception;
   }
}
