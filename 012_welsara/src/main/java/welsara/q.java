/*
 * Reads a modification time from the jar that holds ScanAnchor, and writes a run of seed-derived
 * bytes into a caller's buffer. scrambleBytes calls the host once per pass of its inner loop and
 * may call getJarEntryTime while it fills the buffer. Both public methods fetch
 * ControlFlowTrap.getEntries() and gate branches on whether it is null. Any throwable from either
 * method leaves through rethrow unchanged. The statically built message is the text of the
 * NullPointerException raised for a null host.
 */
package welsara;

import java.io.File;
import java.io.FileInputStream;
import java.sql.SQLException;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

final class q {
   /**
    * Assigned once in the static block and used only as the NullPointerException message in
    * scrambleBytes.
    */
   private static final transient String message;
   protected static transient String tag = "";
   protected static transient String tagValue = "47632";

   static {
      // the class does not load under any other name
      while (!q.class.getName().equals("welsara.q")) {
      }

      char[] chars = "".toCharArray();
      int index = 0;

      // every character is XOR-ed with the key and a value picked by its position
      do {
         int mask;
         // The mask cycles with period seven, so index 8 uses 8 % 7 = 1, giving mask 112.
         switch (index % 7) {
            case 0:
               mask = 22;
               break;
            case 1:
               mask = 112;
               break;
            case 2:
               mask = 107;
               break;
            case 3:
               mask = 71;
               break;
            case 4:
               mask = 111;
               break;
            case 5:
               mask = 24;
               break;
            default:
               mask = 52;
               break;
         }

         // The mask is combined with 28 before the XOR, so for mask 112 each character at that
         // position is XOR-ed with 28 ^ 112 = 108.
         chars[index] = (char) (chars[index] ^ (28 ^ mask));
         index++;
      } while (index < chars.length);

      // Interning makes equal text share one String instance.
      message = new String(chars).intern();

      // Spins forever unless the class name is nine characters long, as "welsara.q" is.
      while (q.class.getName().length() != 9) {
      }
   }

   public q() {
   }

   // Reads the timestamp of the ScanAnchor class entry from the jar that holds it
   public static final long getJarEntryTime(long seed) {
      // The seed argument does not take part in the lookup. The result starts at -1, which is
      // returned when no entry matches.
      try {
         String[] entries = ControlFlowTrap.getEntries();
         long result = -1L;
         String location = ClassScanner.getClassLocation(ScanAnchor.class);
         File jarFile = new File(location);
         JarInputStream stream = new JarInputStream(new FileInputStream(jarFile));
         long found;

         try {
            while (true) {
               JarEntry entry;
               long entryTime;
               // When entries run out, found takes result: the last matching entry time, or -1 if
               // none matched.
               if ((entry = stream.getNextJarEntry()) == null) {
                  found = result;
                  break;
               }

               String name = entry.getName();
               // Slashes become dots and the last six characters are dropped, so "a/B.class"
               // becomes "a.B". Math.max stops names shorter than six characters from making
               // substring fail; they yield an empty string.
               String className = name.replace('/', '.').substring(0, Math.max(0, name.length() - 6));
               entryTime = entry.getTime();
               // With non-null entries the scan runs to the end, keeping the latest match. With
               // null entries the first entry's own time is returned at once.
               if (entries != null) {
                  if (className.equals(ScanAnchor.class.getName())) {
                     result = entryTime;
                  }

                  if (entries != null) {
                     continue;
                  }

                  entryTime = result;
               }

               found = entryTime;
               break;
            }
         } finally {
            // Runs on both return and exception, so the jar stream is closed either way.
            if (stream != null) {
               stream.close();
            }

         }

         return found;
      } catch (Throwable thrown) {
         // Checked exceptions such as IOException leave unchanged, without a throws clause.
         throw rethrow(thrown);
      }
   }

   // Writes a run of derived values into the buffer; an IllegalArgumentException
   // raised while filling it is absorbed by an alternate set of writes
   public static final void scrambleBytes(PluginHost host, byte[] data, int seed) {
      try {
         String[] entries = ControlFlowTrap.getEntries();
         // A null host is reported to ErrorHook before the exception is thrown.
         if (host == null) {
            ErrorHook.onError();
            throw new NullPointerException(message);
         }

         // cursor and bound both start at seed * 2, so the loop returns at once whenever doubling
         // stays above seed. With seed 3, bound is 6 > 3 and data is left untouched. Only seeds of
         // zero or below, or ones whose doubling overflows, reach the writes.
         int cursor = seed * 2;
         int bound = cursor;

         try {
            while (true) {
               if (bound > seed) {
                  return;
               }

               // With seed 0: shift = 1, step = 2 - 1 + 1 = 2, span = 3, delta = (3 ^ 5) - 2 = 4,
               // mix = 0 + 5 = 5. The writes then hit data[2] = 122, data[length - 2] = 89 and
               // data[11] = 70, so data needs at least 12 bytes.
               int shift = -(cursor - 1);
               int step = (seed ^ 4) / 2 - shift;
               step++;
               int span = step + shift;
               int delta = (span ^ 5) - step;
               int mix = delta * 64 * cursor + (delta + shift);
               data[cursor + step] = (byte) (mix * 24 + step);
               data[cursor + data.length - step] = 89;
               data[seed + (mix * step + shift)] = 70;
               if (entries == null) {
                  return;
               }

               data[cursor + data.length - shift] = 90;

               int mark = 0;
               boolean ready = true;

               // With seed 0, step 2 already exceeds cursor 0, so this body runs once. shift 1 is
               // not above delta 4, so ready stays true.
               do {
                  data[cursor + data.length - (span + step)] = (byte) cursor;
                  data[cursor + data.length - delta] = (byte) cursor;
                  data[cursor + data.length - (delta * step - shift)] = (byte) cursor;
                  data[cursor + data.length - span * step] = (byte) cursor;
                  data[cursor + data.length - span] = (byte) delta;
                  // On this exit, ready is cleared and mark remembers shift, which the next loop
                  // checks against mix.
                  if (shift > delta) {
                     data[cursor + data.length - span] = (byte) cursor;
                     step += shift;
                     span *= mix;
                     mark = shift;
                     ready = false;
                     break;
                  }
               } while (cursor > step);

               int acc;
               done:
               {
                  recover:
                  {
                     while (true) {
                        // When not ready, a mark above mix throws ControlFlowTrap. Only an
                        // IllegalArgumentException is caught there, after reporting to ErrorHook.
                        // Otherwise ready is set and the loop retries through the first branch.
                        if (ready) {
                           mark = mix;
                        } else if (entries != null) {
                           if (mark > mix) {
                              try {
                                 throw new ControlFlowTrap();
                              } catch (IllegalArgumentException e) {
                                 ErrorHook.onError();
                                 throw passThrough(e);
                              }
                           }

                           ready = true;
                           continue;
                        }

                        acc = mark;

                        // An IllegalArgumentException anywhere in this block, including from
                        // host.handle, jumps past the loop to the alternate writes after recover.
                        try {
                           acc += step;
                           host.handle((Object) null);
                           data[seed + mix] = (byte) (13 * mix + shift);
                           data[seed + (mix + shift)] = -52;
                           mark = seed;
                           if (entries != null) {
                              int index = mark;
                              int left;
                              int right;

                              // Walks index from seed up to cursor. Each pass adds the jar entry
                              // time to acc and tests it against span, delta and mix, which may
                              // throw ControlFlowTrap or SQLException.
                              while (true) {
                                 if (index < cursor) {
                                    left = shift;
                                    right = span;
                                    if (entries == null || entries == null) {
                                       break;
                                    }

                                    if (left < right) {
                                       acc += (int) getJarEntryTime((long) seed);
                                       int lhs = acc;
                                       int rhs = span;
                                       if (entries != null) {
                                          if (lhs < rhs) {
                                             try {
                                                throw new ControlFlowTrap();
                                             } catch (IllegalArgumentException e) {
                                                ErrorHook.onError();
                                                throw passThrough(e);
                                             }
                                          }

                                          lhs = acc;
                                          rhs = delta;
                                       }

                                       if (entries != null) {
                                          if (lhs > rhs) {
                                             // SQLException is checked; it reaches the caller
                                             // unchanged through the outer rethrow.
                                             throw new SQLException();
                                          }

                                          lhs = acc;
                                          rhs = mix;
                                       }

                                       if (entries != null) {
                                          if (lhs == rhs) {
                                             throw new SQLException();
                                          }

                                          data[acc] = (byte) index;
                                          // cursor is squared here, so 3 becomes 9. span resets to
                                          // 0 when that square exceeds delta cubed.
                                          lhs = cursor * cursor;
                                          cursor = lhs;
                                          rhs = delta * delta * delta;
                                       }

                                       if (entries != null) {
                                          if (lhs > rhs) {
                                             span = 0;
                                          }

                                          index++;
                                          shift++;
                                          span++;
                                          lhs = bound;
                                          rhs = index;
                                       }

                                       // bound grows by the new index on every pass.
                                       bound = lhs + rhs;
                                       if (entries != null) {
                                          continue;
                                       }
                                    }
                                 }

                                 // When index reaches cursor, or left is not below right, acc
                                 // becomes acc + seed and control skips the recover writes.
                                 left = acc;
                                 right = seed;
                                 break;
                              }

                              acc = left + right;
                              break done;
                           }
                        } catch (IllegalArgumentException e) {
                           break recover;
                        }

                        ready = false;
                     }
                  }

                  // Reached only after an IllegalArgumentException in the guarded block.
                  ErrorHook.onError();
                  acc += shift;
                  data[seed + mix] = (byte) (span - step - shift);
                  data[seed + span * step] = (byte) (delta - mix + shift);
               }

               if (acc == mix + step) {
                  step++;
                  data[seed + step * step] = (byte) (mix * (mix * (mix * step) + shift));
                  // These copies read data[span] and data[7], so the buffer needs more than
                  // max(span, 7) bytes.
                  data[0] = data[span];
                  data[seed + shift] = data[7];
                  data[seed + 7] ^= mix * step + span;

                  // XORs bound with a falling delta until bound is no longer above mix.
                  while (bound > mix) {
                     delta--;
                     bound ^= delta;
                     if (entries == null) {
                        return;
                     }
                  }
               } else {
                  data[seed + delta] = (byte) (span * (span * (mix * step)));
                  data[seed + mix + delta] = -42;
                  data[seed + (mix * span - mix)] = -76;
                  data[seed + mix + step] = (byte) delta;
                  data[seed + mix + span] = -26;
               }

               // Ends a pass. cursor and bound advance, and the next pass re-tests bound > seed.
               data[cursor + span] = 88;
               cursor++;
               bound++;
               if (entries == null) {
                  return;
               }
            }
         } catch (Throwable e) {
            // Every failure in the buffer work is reported to ErrorHook before it propagates.
            ErrorHook.onError();
            throw e;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static final IllegalArgumentException passThrough(IllegalArgumentException e) {
      // Returns its argument unchanged, so the caller can write it as a throw expression.
      return e;
   }

   // lets checked exceptions pass without a throws clause
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable is thrown as is. The
      // RuntimeException return type never yields a value; it only lets callers write "throw
      // rethrow(x)".
      throw (T) thrown;
   }
}
