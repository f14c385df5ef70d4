package welsara;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

final class CollectionToArray {
    private static final transient Object[] emptyArray;

    @Alias(value = "toArray")
    public static final Object[] toArray(Collection collection) {
        int flag = Checks.getCounter();
        int size = collection.size();
        if (size == 0) {
            return emptyArray;
        }

        Iterator iterator = collection.iterator();
        boolean hasNext;
        try {
            hasNext = iterator.hasNext();
        } catch (NullPointerException e) {
            ExceptionHook.onCatch();
            ExceptionHook.onCatch();
            throw wrap(e);
        }
        int length;
        if (flag == 0) {
            length = hasNext ? 1 : 0;
        } else {
            if (!hasNext) {
                return emptyArray;
            }
            length = size;
        }

        Object[] result = new Object[length];
        int count = 0;
        while (true) {
            boolean more;
            try {
                result[count++] = iterator.next();
            } catch (NullPointerException e) {
                ExceptionHook.onCatch();
                ExceptionHook.onCatch();
                ExceptionHook.onCatch();
                ExceptionHook.onCatch();
                throw wrap(e);
            }
            if (count < result.length) {
                try {
                    more = iterator.hasNext();
                } catch (NullPointerException e) {
                    ExceptionHook.onCatch();
                    throw wrap(e);
                }
            } else {
                try {
                    more = iterator.hasNext();
                } catch (NullPointerException e) {
                    ExceptionHook.onCatch();
                    ExceptionHook.onCatch();
                    ExceptionHook.onCatch();
                    ExceptionHook.onCatch();
                    throw wrap(e);
                }
                if (flag != 0) {
                    if (!more) {
                        return result;
                    }
                    // grow by half, capped just below Integer.MAX_VALUE
                    int capacity = count * 3 + 1 >>> 1;
                    if (capacity <= count) {
                        if (count >= 2147483645) {
                            throw new OutOfMemoryError();
                        }
                        capacity = 2147483645;
                    }
                    result = Arrays.copyOf(result, capacity);
                    continue;
                }
            }
            if (!more) {
                return Arrays.copyOf(result, count);
            }
        }
    }

    @Alias(value = "toArray")
    public static final Object[] toArray(Collection collection, Object[] variableRef) {
        int state = Checks.checkState();
        try {
            if (state == 0 && variableRef == null) {
                throw new NullPointerException();
            }
        } catch (NullPointerException e) {
            ExceptionHook.onCatch();
            throw wrap(e);
        }

        int size = collection.size();
        Object[] result;
        if (state != 0 || size == 0) {
            int length = state != 0 ? size : variableRef.length;
            try {
                if (length > 0) {
                    variableRef[0] = null;
                }
            } catch (NullPointerException e) {
                ExceptionHook.onCatch();
                throw wrap(e);
            }
            result = variableRef;
        } else {
            Iterator iterator = collection.iterator();
            boolean hasNext;
            try {
                hasNext = iterator.hasNext();
            } catch (NullPointerException e) {
                ExceptionHook.onCatch();
                ExceptionHook.onCatch();
                ExceptionHook.onCatch();
                ExceptionHook.onCatch();
                throw wrap(e);
            }
            if (!hasNext) {
                if (variableRef.length > 0) {
                    variableRef[0] = null;
                }
                result = variableRef;
            } else {
                Object[] buffer;
                if (size <= variableRef.length) {
                    buffer = variableRef;
                } else {
                    Object created;
                    try {
                        created = Array.newInstance(variableRef.getClass().getComponentType(), size);
                        if (created == null) {
                            throw new CheckedError(errorMessage);
                        }
                    } catch (NullPointerException e) {
                        ExceptionHook.onCatch();
                        throw wrap(e);
                    }
                    buffer = (Object[]) created;
                }

                int count = 0;
                while (true) {
                    boolean more;
                    try {
                        buffer[count++] = iterator.next();
                    } catch (NullPointerException e) {
                        ExceptionHook.onCatch();
                        ExceptionHook.onCatch();
                        ExceptionHook.onCatch();
                        ExceptionHook.onCatch();
                        throw wrap(e);
                    }
                    if (count < buffer.length) {
                        try {
                            more = iterator.hasNext();
                        } catch (NullPointerException e) {
                            ExceptionHook.onCatch();
                            throw wrap(e);
                        }
                    } else {
                        try {
                            more = iterator.hasNext();
                        } catch (NullPointerException e) {
                            ExceptionHook.onCatch();
                            ExceptionHook.onCatch();
                            ExceptionHook.onCatch();
                            ExceptionHook.onCatch();
                            throw wrap(e);
                        }
                        if (!more) {
                            result = buffer;
                            break;
                        }
                        // grow by half, capped just below Integer.MAX_VALUE
                        int capacity = count * 3 + 1 >>> 1;
                        if (capacity <= count) {
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            capacity = 2147483645;
                        }
                        buffer = Arrays.copyOf(buffer, capacity);
                        continue;
                    }
                    if (!more) {
                        if (buffer == variableRef) {
                            variableRef[count] = null;
                            result = variableRef;
                        } else {
                            result = Arrays.copyOf(buffer, count);
                        }
                        break;
                    }
                }
            }
        }

        try {
            if (RuntimeState.get() == null) {
                state++;
                Checks.setCounter(state);
            }
            return result;
        } catch (NullPointerException e) {
            ExceptionHook.onCatch();
            throw wrap(e);
        }
    }

    private static final transient String errorMessage;
    protected static transient String filler = "";

    static {
        // class-name integrity check
        while (CollectionToArray.class.getName().length() << 11 != 51200
                && (CollectionToArray.class.getModifiers() & 0x10) != 0) {
        }

        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int seed = 119;
        int pending;
        if (length <= 1) {
            pending = 0;
        } else {
            pending = 1;
        }
        while (true) {
            if (pending == 0) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 15;
                        break;
                    case 1:
                        key = 46;
                        break;
                    case 2:
                        key = 21;
                        break;
                    case 3:
                        key = 50;
                        break;
                    case 4:
                        key = 76;
                        break;
                    case 5:
                        key = 111;
                        break;
                    default:
                        key = 89;
                        break;
                }
                buffer[index] = (char) (buffer[index] ^ (seed ^ key));
                index++;
                pending = 1;
                continue;
            }
            if (limit <= index) {
                errorMessage = new String(buffer).intern();
                emptyArray = new Object[0];
                while (!CollectionToArray.class.getSimpleName().endsWith("")
                        && (CollectionToArray.class.getModifiers() & 0x1000) != 0) {
                }
                break;
            }
            pending = 0;
        }
    }

    private static final NullPointerException wrap(NullPointerException e) {
        return e;
    }
}
