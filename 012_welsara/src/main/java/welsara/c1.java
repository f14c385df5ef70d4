/*
 * Holds the state of one request keyed by a string and builds its text listing. register pulls the
 * event dispatcher and config from the context's host and turns away keys on the ignored set by
 * raising the error flag. Any other key is parsed and a LookupTask carrying this instance is
 * dispatched. appendEntries walks a batch of records, filters ignored or conflicting ones, and
 * appends prefixed names and separators to a shared builder while updating counter and changed.
 * Nearly every branch depends on whether CompositeCommand.getSubCommands() returns null.
 */
package welsara;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class c1 {
   private transient Record entry;
   private transient int order;
   private transient String name;
   private transient boolean enabled;
   private transient String prefix;
   /**
    * Incremented once per entry appendEntries writes, across all calls; nothing shown resets it.
    */
   private transient int counter;
   /**
    * Becomes true once appendEntries finds a ban for a record it writes itself, and stays true.
    */
   private transient boolean changed;
   /**
    * Raised by register when the reflective check fails or the key is ignored; also settable
    * through setHasError.
    */
   private transient boolean hasError;
   private final transient PlayerInfo source;
   private final transient String key;
   private final transient boolean strict;
   protected final transient CompositeCommand context;
   /**
    * Message for the WelsaRaException that register throws when the key is null.
    */
   private static final transient String nullKeyMessage;

   static {
      // Shifting left by 3 multiplies by 8, so this loop ends only when the class name is 10
      // characters long, as "welsara.c1" is.
      while (c1.class.getName().length() << 3 != 80) {}
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // strings of at most one character are decoded before the length check
      boolean decode = length <= 1;
      while (true) {
         if (decode) {
            int key;
            switch (index % 7) {
            case 0:
               key = 120;
               break;
            case 1:
               key = 1;
               break;
            case 2:
               key = 13;
               break;
            case 3:
               key = 125;
               break;
            case 4:
               key = 92;
               break;
            case 5:
               key = 64;
               break;
            default:
               key = 85;
               break;
            }
            // Each character is XORed with 57 combined with a key chosen by its position modulo 7,
            // so the seven keys repeat along the string.
            chars[index] = (char) (chars[index] ^ (57 ^ key));
            index++;
         }
         if (length <= index) {
            break;
         }
         decode = true;
      }
      // Interned so every use of the message shares one String instance.
      nullKeyMessage = new String(chars).intern();
      while (!c1.class.getName().equals("welsara.c1")) {}
   }

   public final Record getEntry() {
      return this.entry;
   }

   public final void setEntry(Record entry) {
      this.entry = entry;
   }

   public final int getOrder() {
      return this.order;
   }

   public final void setOrder(int order) {
      this.order = order;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final String getPrefix() {
      return this.prefix;
   }

   public final void setPrefix(String prefix) {
      this.prefix = prefix;
   }

   public final int getCounter() {
      return this.counter;
   }

   public final boolean isChanged() {
      return this.changed;
   }

   public final boolean hasErrorFlag() {
      return this.hasError;
   }

   public final c1 register() {
      try {
         // Both services come from the same host, and config is needed on every later path,
         // including the error path just below.
         PluginHost host = this.context.getHost();
         EventDispatcher2 dispatcher = (EventDispatcher2) host.get(EventDispatcher2.class);
         MessageSender[] flags = CompositeCommand.getSubCommands();
         ConfigAccess config = (ConfigAccess) host.get(ConfigAccess.class);
         // reflective integrity check; any failure is reported and marks this instance as failed
         try {
            if (WelsaRaCommand.class.getDeclaredField("").get(null) == null) {
               // Throwing into the enclosing catch makes a null field value take the same path as
               // a missing field or a failed access.
               throw new ControlFlowTrap();
            }
         } catch (Exception e) {
            ExceptionHook.onCaught();
            config.handleError(e);
            hasError = true;
            return this;
         }
         Set ignored = config.getSettings().getIgnoredNames();
         String key = this.key;
         String lookupKey = key;
         // With flags null a null key is rejected before toLowerCase could fail; the lowercased
         // copy is only used for ignore matching.
         if (flags == null) {
            try {
               if (lookupKey == null) {
                  throw new WelsaRaException(nullKeyMessage);
               }
            } catch (Exception e) {
               ExceptionHook.onCaught();
               // passThrough hands back the same exception, so the WelsaRaException leaves
               // register unwrapped.
               throw passThrough(e);
            }
            lookupKey = lookupKey.toLowerCase();
         }
         try {
            // Despite its name, this holds isEmpty(); it is negated only when flags is null. So
            // with flags null it means the set has entries, and with flags set it means the set is
            // empty.
            boolean notEmpty = ignored.isEmpty();
            if (flags == null) {
               notEmpty = !notEmpty;
            }
            if (notEmpty) {
               boolean skip = ignored.contains(lookupKey);
               // Example with flags null and ignored = {"bob"}: key "Bob" becomes "bob", skip is
               // true, then skip takes the value of strict. A non-strict instance sends IGNORED to
               // its source, if present; either way hasError is set and the method returns without
               // dispatching.
               if (flags != null || skip) {
                  if (flags == null) {
                     skip = this.strict;
                  }
                  if (!skip) {
                     if (flags != null) {
                        return this;
                     }
                     if (this.source != null) {
                        MessageSender.DEFAULT.send(this.source, (CharSequence) Messages.IGNORED);
                     }
                  }
                  this.hasError = true;
                  return this;
               }
            }
         } catch (Exception e) {
            ExceptionHook.onCaught();
            throw passThrough(e);
         }
         // Only a key that passed the ignore checks gets here, and the parser receives the
         // original key, not the lowercased copy.
         ParsedKey parsedKey = KeyParser.parse(key);
         // register returns as soon as the task is handed over; the task gets this instance
         // together with the config, ignored set and host.
         dispatcher.dispatch((Task) new LookupTask(this, key, config, ignored, parsedKey, host));
         return this;
      } catch (Throwable undeclared) {
         // rethrow lets any Throwable, checked or not, leave unchanged, and the throw keeps the
         // method from needing a return.
         throw rethrow(undeclared);
      }
   }

   /**
    * listed, owners and builder are shared with the caller and mutated here, so repeated calls
    * keep deduplicating against earlier batches.
    */
   public final void appendEntries(CommandContext commandContext, ConfigAccess config, HashSet listed, HashMap owners, List records, StringBuilder builder, PlayerInfo... players) {
      try {
         MessageSender[] flags = CompositeCommand.getSubCommands();
         boolean showMutes = config.getSettings().showMutes();
         String separator = Messages.SEPARATOR.toString();
         Set ignored = config.getSettings().getIgnoredNames();
         for (Record record : (List<Record>) records) {
            String name = record.getName();
            String uuid = record.getUuid();
            String ip = record.getIp();
            // Records without a uuid or name are skipped before the owners map is touched.
            if (flags == null) {
               if (uuid == null || name == null) {
                  continue;
               }
               // a uuid already recorded with a different value is left out
               String owner = (String) owners.get(uuid);
               if (owner == null) {
                  owners.put(uuid, name);
               } else if (!Checks.areEqual(name, owner)) {
                  continue;
               }
            }
            boolean notEmpty = ignored.isEmpty();
            if (flags == null) {
               notEmpty = !notEmpty;
            }
            boolean handled = false;
            // The name is lowercased before the lookup, while uuid and ip are checked as given;
            // with flags null, handled is still false if the loop goes on.
            if (notEmpty) {
               handled = ignored.contains(name.toLowerCase());
               if (flags == null) {
                  if (!handled) {
                     handled = ignored.contains(uuid);
                  }
                  if (!handled) {
                     handled = IterableChecks.contains((Iterable) ignored, ip);
                  }
                  // ignored names, uuids and addresses are not listed at all
                  if (handled) {
                     continue;
                  }
               }
            }
            boolean duplicate = false;
            if (flags == null) {
               // Only the first online player whose uuid matches is used; break stops the search
               // and handled keeps the ban lookup below from running.
               for (PlayerInfo player : players) {
                  if (!StringChecks.equals(uuid, player.getUuid(), true)) {
                     continue;
                  }
                  String playerName = player.getName();
                  // Matching current name: listed with the online prefix, plus the mute prefix if
                  // mutes are shown and one is found. Otherwise the record holds another name for
                  // that player and is listed with the default prefix.
                  if (Checks.areEqual(name, playerName)) {
                     if (listed.contains(playerName)) {
                        duplicate = true;
                     } else {
                        boolean muted = showMutes && commandContext.find(uuid, ip, DatabaseType.MUTES) != null;
                        builder.append((CharSequence) Messages.ONLINE_PREFIX);
                        if (muted) {
                           builder.append((CharSequence) Messages.MUTED_PREFIX);
                        }
                        builder.append(playerName);
                        listed.add(playerName);
                     }
                  } else if (listed.contains(name)) {
                     duplicate = true;
                  } else {
                     builder.append((CharSequence) Messages.DEFAULT_PREFIX).append(name);
                     listed.add(name);
                  }
                  handled = true;
                  break;
               }
            }
            // With flags null the flag is replaced by duplicate. A name the player branch has just
            // added would otherwise count as already listed and lose its count and separator.
            boolean alreadyListed = listed.contains(name);
            if (flags == null) {
               if (alreadyListed && !handled) {
                  duplicate = true;
               }
               alreadyListed = duplicate;
            }
            if (!alreadyListed) {
               this.counter++;
               if (!handled) {
                  boolean banned = commandContext.find(uuid, ip, DatabaseType.BANS) != null;
                  // The mute lookup runs only when showMutes is on, because && skips find
                  // otherwise.
                  boolean muted = showMutes && commandContext.find(uuid, ip, DatabaseType.MUTES) != null;
                  if (banned) {
                     this.changed = true;
                  }
                  Messages marker;
                  // Example with flags null: banned and muted gives BANNED_PREFIX, muted only
                  // gives MUTED_PREFIX, neither gives DEFAULT_PREFIX. With flags set, a ban gives
                  // MUTED_PREFIX.
                  if (flags == null && banned) {
                     marker = Messages.BANNED_PREFIX;
                  } else if (flags == null ? muted : banned) {
                     marker = Messages.MUTED_PREFIX;
                  } else {
                     marker = Messages.DEFAULT_PREFIX;
                  }
                  builder.append((CharSequence) marker).append(name);
                  listed.add(name);
               }
               // Every entry written, including the last, is followed by a separator.
               builder.append(separator);
            }
            // With flags set, only the first record in the list is looked at.
            if (flags != null) {
               break;
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public c1(CompositeCommand context, PlayerInfo source, String key, boolean strict) {
      try {
         MessageSender[] flags = CompositeCommand.getSubCommands();
         this.context = context;
         this.source = source;
         this.key = key;
         this.strict = strict;
         this.prefix = "";
         // without a source only strict instances are allowed
         if (flags != null || this.source == null) {
            if (!this.strict) {
               throw new IllegalArgumentException();
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * These static accessors expose the private final strict and source fields and let code outside
    * the instance set the error flag.
    */
   public static final boolean isStrict(c1 synchronizer) {
      return synchronizer.strict;
   }

   public static final PlayerInfo getSource(c1 synchronizer) {
      return synchronizer.source;
   }

   public static final void setHasError(c1 synchronizer, boolean hasError) {
      synchronizer.hasError = hasError;
   }

   private static final Exception passThrough(Exception exception) {
      return exception;
   }

   /**
    * The cast to T is unchecked under erasure, so the original Throwable is thrown as is; the
    * RuntimeException return type lets call sites write throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
