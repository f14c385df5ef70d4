/*
 * Wraps a string as an immutable CharSequence whose toString runs it through placeholder
 * resolution, and provides static builders that join a resolved prefix, stored fragments and an
 * argument after checking the inputs. Every stored fragment, whether separator, placeholder token,
 * prefix to match or error message, comes from decodeAt, which decodes one of 25 table entries
 * built by the static initialiser and caches the result. A shared static flag, set to 35 during
 * initialisation, switches behaviour: while it is nonzero the builders check their inputs and
 * resolve expands placeholders, and while it is zero the builders skip their checks, the
 * validators always throw, matchesAnyPattern tests one prefix and equality ignores the text.
 * Within this class, setFlag is called only by the initialiser and by appendTracked, which raises
 * the flag by one when GlobalState.getFlags() is non-null. resolve also reads a configured type
 * through GlobalState's provider to choose its replacement values.
 */
package welsara;

/**
 * Value class wrapping a string fragment, with static helpers that build and
 * validate text around it.
 */
public final class DecodedText implements CharSequence {

    /** Encoded data, one string per lookup slot. */
    private static final transient String[] encodedTable;

    /** Decoded values, filled lazily. */
    private static final transient String[] decodedCache;

    /** State flag; set to 35 during class initialisation. */
    private static transient int flag;

    // ------------------------------------------------------------------ instance state

    private final transient String text;

    // ------------------------------------------------------------------ static fields

    protected static transient String prefix = "";

    /**
     * This field and the static prefix above are shadowed by the parameter named prefix in every
     * builder and validator, so prefix inside those methods means the argument.
     */
    protected static transient String suffix = "";

    // ------------------------------------------------------------------ accessors

    public final int rawLength() {
        // Delegates to lengthOf, so the count is that of the raw wrapped text, not of the resolved
        // string toString returns; of accepts null, and then this call throws
        // NullPointerException.
        return lengthOf(this.text);
    }

    @Override
    public final int length() {
        // length, charAt and subSequence all work on the raw text, while toString returns the
        // resolved form, so the two views differ in length whenever resolve replaces placeholders.
        return this.rawLength();
    }

    public final char charAtIndex(final int index) {
        // Index rules are those of String.charAt: an index outside 0 to length minus one throws
        // IndexOutOfBoundsException.
        return charOf(this.text, index);
    }

    @Override
    public final char charAt(final int index) {
        return this.charAtIndex(index);
    }

    @Override
    public final CharSequence subSequence(final int startIndex,
                                          final int endIndex) {
        // Returns a slice of the raw text rather than a DecodedText, so the slice is never
        // resolved.
        return subSequenceOf(this.text, startIndex, endIndex);
    }

    @Override
    public final String toString() {
        // Resolution runs on every call; decodeAt caches the fragments but not the replaced
        // result, so the output follows the flag and the configured type at the moment of the
        // call.
        return resolve(this.text);
    }

    // ------------------------------------------------------------------ construction

    private DecodedText(final String text) {
        // Private, so instances come only from of; the text is stored as given, including null.
        this.text = text;
    }

    // ------------------------------------------------------------------ static accessors

    public static final int lengthOf(final String text) {
        return text.length();
    }

    public static final char charOf(final String text,
                                    final int index) {
        return text.charAt(index);
    }

    public static final CharSequence subSequenceOf(final String text,
                                                   final int start,
                                                   final int end) {
        return text.subSequence(start, end);
    }

    // ------------------------------------------------------------------ placeholder resolution

    /**
     * Replaces the '{' placeholders in {@code message} with values chosen by the
     * configured type. Returns the message unchanged while the flag is zero.
     */
    public static final String resolve(final String message) {
        // Two gates: flagUnset returns 0 only when the flag is nonzero, and a message without any
        // '{' is returned without reading the configuration. With the flag at its initial 35 and a
        // message holding '{', the branch runs; with the flag set to 0 it never does.
        if (flagUnset() == 0
                && StringFunctionsKt.contains(message, '{', false, 2, (Object) null)) {
            // Read on every call that passes the gate; the provider's result is cast to
            // ConfigAccess, and a null at any step of the chain throws NullPointerException.
            final String configuredType =
                    ((ConfigAccess) GlobalState.instance.getProvider()
                            .get(ConfigAccess.class)).getConfig().getType();

            // Both replacements default to empty, so unless the type matches the first stored
            // value the first two placeholders are simply removed from the message.
            String pfxReplacement = "";
            String sfxReplacement = "";

            // The same configured type is compared again below against a different stored value,
            // so the two choices are made independently.
            if (Checks.areEqual((Object) configuredType,
                    (Object) decodeAt(5819, -32588))) {
                pfxReplacement = decodeAt(5793, -16762);
                sfxReplacement = decodeAt(5820, -4981);
            }

            // Order matters: each replace works on the previous result, so text inserted by an
            // earlier step is scanned by the later ones.
            final String afterPfx = ReplacementsKt.replace(
                    message,
                    decodeAt(5797, -14834),
                    pfxReplacement);

            final String afterSfx = ReplacementsKt.replace(
                    afterPfx,
                    decodeAt(5792, 612),
                    sfxReplacement);

            // Unlike the first two placeholders, this one is always replaced by one of two stored
            // values, never by an empty default.
            final String lastPlaceholder = decodeAt(5796, -15662);

            // The choice is made by comparing the configured type with a third stored value; a
            // match picks the first candidate, anything else the second.
            final String replaced =
                    ReplacementsKt.replace(afterSfx, lastPlaceholder,
                            Checks.areEqual((Object) configuredType,
                                    (Object) decodeAt(5806, -18890))
                                    ? decodeAt(5823, 482)
                                    : decodeAt(5795, -20663));

            return replaced;
        }
        // Reached when the flag is zero or no '{' is present; the same String instance is
        // returned.
        return message;
    }

    public static final boolean startsWithToken(final String text) {
        // A single stored prefix; the flag is not consulted, so the result is the same in both
        // flag states.
        return StringFunctionsKt.startsWith(
                text,
                decodeAt(5798, -15364),
                false, 2, (Object) null);
    }

    /**
     * Checks the text against five stored prefixes. While the flag is zero only
     * the first one is checked.
     */
    public static final boolean matchesAnyPattern(final String text) {
        int stateCopy = getFlag();
        String input = text;

        // The first prefix is tested before the flag decides anything, so its slot is decoded on
        // every call.
        boolean first = StringFunctionsKt.startsWith(input, decodeAt(5803, -3186), false, 2, (Object) null);
        // With the flag zero the result is just the first test, even when the input begins with
        // one of the other four prefixes.
        if (stateCopy == 0) {
            return first;
        }
        // Tests run in order and stop at the first match, so later prefixes are decoded only when
        // earlier ones fail; an input matching the second prefix costs two startsWith calls.
        if (first) {
            return true;
        }

        boolean second = StringFunctionsKt.startsWith(input, decodeAt(5802, 3028), false, 2, (Object) null);
        if (second) {
            return true;
        }

        boolean third = StringFunctionsKt.startsWith(input, decodeAt(5807, -20144), false, 2, (Object) null);
        if (third) {
            return true;
        }

        boolean fourth = StringFunctionsKt.startsWith(input, decodeAt(5822, -31800), false, 2, (Object) null);
        if (fourth) {
            return true;
        }

        boolean fifth = StringFunctionsKt.startsWith(input, decodeAt(5800, -29796), false, 2, (Object) null);
        // False here means none of the five stored prefixes starts the input.
        return fifth;
    }

    // ------------------------------------------------------------------ builders

    /**
     * Joins the resolved prefix, a stored separator and {@code arg}. Both parts
     * must be non-empty unless the flag is zero.
     */
    public static final String concatWith(final String prefix,
                                          final CharSequence arg) {
        // flagUnset returns 4 when the flag is zero, which breaks out of the loop before any piece
        // is inspected, and 0 otherwise, which checks every piece.
        final int check = flagUnset();
        for (final CharSequence piece : new CharSequence[]{prefix, arg}) {
            if (check != 0) {
                break;
            }
            // A zero-length piece raises the stored error message; a null piece throws
            // NullPointerException from length() instead. Example: concatWith("a", "") throws
            // while the flag is set but returns the resolved "a" plus the separator when the flag
            // is zero.
            final boolean blank = 0 >= piece.length();
            final boolean hasContent = !blank;
            if (!hasContent) {
                final String errMsg = decodeAt(5816, -16509);
                throw new IllegalArgumentException(errMsg.toString());
            }
        }
        // Only the prefix passes through resolve; arg is appended verbatim, so braces in arg are
        // never expanded. identity returns its argument unchanged.
        return identity(new StringBuilder().append(resolve(prefix))
                .append(decodeAt(5801, 16214))
                .append(arg).toString());
    }

    /**
     * Joins the resolved prefix, {@code arg} and two stored fragments, then bumps
     * the flag when {@link GlobalState#getFlags()} is set.
     */
    public static final String appendTracked(final String prefix,
                                             final CharSequence arg) {
        // The flag is read once, and this same value drives both the checks and the increment at
        // the end, so the new flag is this value plus one even if another call changed it in
        // between.
        final int flagValue = getFlag();
        if (flagValue != 0) {
            for (final CharSequence piece : new CharSequence[]{prefix, arg}) {
                boolean blank = 0 >= piece.length();
                boolean hasContent = !blank;
                if (!hasContent) {
                    throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
                }
            }
            // Reached only with the flag nonzero, where validateDelimiter returns normally unless
            // arg holds a space, '=', '>', '<' or ','.
            validateDelimiter(prefix, arg);
        }
        // Unlike concatWith, arg is framed by two stored fragments, one before it and one after.
        final String result = identity(new StringBuilder().append(resolve(prefix))
                .append(decodeAt(5794, -26134))
                .append(arg)
                .append(decodeAt(5815, -611)).toString());
        // The increment comes after the string is built, so a call that throws during validation
        // leaves the flag unchanged. Starting from 35, one tracked call with non-null flags leaves
        // it at 36.
        if (GlobalState.getFlags() != null) {
            setFlag(flagValue + 1);
        }
        return result;
    }

    public static final String appendSegment(final String prefix,
                                             final CharSequence arg) {
        // Same pattern as appendTracked without the flag update; the extra check is
        // validateNoEquals, which throws for any arg containing '='.
        if (getFlag() != 0) {
            for (final CharSequence piece : new CharSequence[]{prefix, arg}) {
                boolean blank = 0 >= piece.length();
                boolean hasContent = !blank;
                if (!hasContent) {
                    throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
                }
            }
            validateNoEquals(prefix, arg);
        }
        return identity(new StringBuilder().append(resolve(prefix))
                .append(decodeAt(5817, -9592))
                .append(arg).toString());
    }

    public static final String appendDelimited(final String prefix,
                                               final CharSequence arg) {
        if (getFlag() != 0) {
            for (final CharSequence piece : new CharSequence[]{prefix, arg}) {
                boolean blank = 0 >= piece.length();
                boolean hasContent = !blank;
                if (!hasContent) {
                    throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
                }
            }
            // validateNoSpace allows '=', '<', '>' and ',' that validateDelimiter would reject;
            // only a space throws.
            validateNoSpace(prefix, arg);
        }
        return identity(new StringBuilder().append(resolve(prefix))
                .append(decodeAt(5799, 15754))
                .append(arg).toString());
    }

    public static final String appendSuffixed(final String prefix,
                                              final CharSequence arg) {
        // Checked like appendTracked, but with a single stored separator, no closing fragment and
        // no flag change.
        if (getFlag() != 0) {
            for (final CharSequence piece : new CharSequence[]{prefix, arg}) {
                boolean blank = 0 >= piece.length();
                boolean hasContent = !blank;
                if (!hasContent) {
                    throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
                }
            }
            validateDelimiter(prefix, arg);
        }
        return identity(new StringBuilder().append(resolve(prefix))
                .append(decodeAt(5821, 16729))
                .append(arg).toString());
    }

    public static final String appendOptional(final String prefix,
                                              final CharSequence arg) {
        // flagUnset() == 0 is the same test as the getFlag() != 0 used by the sibling builders.
        if (flagUnset() == 0) {
            for (final CharSequence piece : new CharSequence[]{prefix, arg}) {
                boolean blank = 0 >= piece.length();
                boolean hasContent = !blank;
                if (!hasContent) {
                    throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
                }
            }
            validateDelimiter(prefix, arg);
        }
        // Frames arg with two stored fragments like appendTracked, but never updates the flag.
        return identity(new StringBuilder().append(resolve(prefix))
                .append(decodeAt(5818, -28717))
                .append(arg)
                .append(decodeAt(5805, -11901)).toString());
    }

    public static final String appendNumber(final String prefix,
                                            final long longValue) {
        // Only prefix is checked for emptiness, since the number has no length; the loop exits at
        // once when the flag is zero.
        final int check = flagUnset();
        for (final CharSequence piece : new CharSequence[]{prefix}) {
            if (check != 0) {
                break;
            }
            boolean blank = 0 >= piece.length();
            boolean hasContent = !blank;
            if (!hasContent) {
                throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
            }
        }
        // String concatenation renders longValue in decimal with a leading '-' for negatives, so
        // appendNumber(p, -42) ends in "-42" after the resolved prefix and the stored separator.
        return identity(resolve(prefix)
                + decodeAt(5804, 578)
                + longValue);
    }

    // ------------------------------------------------------------------ validation helpers

    /**
     * Throws {@link IllegalArgumentException} if {@code arg} contains
     * ' ', '=', '>', '<', or ','. While the flag is zero it always throws.
     */
    public static final void validateDelimiter(final String prefix,
                                               final CharSequence arg) {
        // Only arg is inspected. The builders call this after seeing the flag nonzero, so the path
        // that throws for every input is reached from them only if the flag changes between the
        // two reads.
        final int flagValue = getFlag();
        boolean hasBadChar = StringFunctionsKt.contains(arg, ' ', false, 2, (Object) null);
        if (flagValue != 0) {
            // Short-circuit ||: once one character is found the remaining searches are skipped.
            // Example: for "a=b" the space test fails, '=' is found, hasBadChar becomes true and
            // the method throws.
            hasBadChar = hasBadChar
                    || StringFunctionsKt.contains(arg, '=', false, 2, (Object) null)
                    || StringFunctionsKt.contains(arg, '>', false, 2, (Object) null)
                    || StringFunctionsKt.contains(arg, '<', false, 2, (Object) null)
                    || StringFunctionsKt.contains(arg, ',', false, 2, (Object) null);

            // True when none of the five characters was found, which is the only normal return.
            final boolean isBlank = !hasBadChar;
            if (isBlank) {
                return;
            }
        }
        // Every IllegalArgumentException in this class carries the same decoded message from key
        // 5816, so the message does not tell which check failed.
        throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
    }

    /**
     * Returns only if the flag is set and {@code arg} contains no space;
     * throws {@link IllegalArgumentException} otherwise.
     */
    public static final void validateNoSpace(final String prefix,
                                             final CharSequence arg) {
        // Both values are computed before the test, so the space search runs even when the flag
        // alone already decides the outcome.
        final boolean hasSpace = StringFunctionsKt.contains(arg, ' ', false, 2, (Object) null);
        final int check = flagUnset();
        // Example: flag 35 with "ab" returns; flag 35 with "a b" throws; flag 0 throws for any
        // arg.
        if (check == 0 && !hasSpace) {
            return;
        }
        throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
    }

    /**
     * Returns only if the flag is set and {@code arg} contains no '=';
     * throws {@link IllegalArgumentException} otherwise.
     */
    public static final void validateNoEquals(final String prefix,
                                              final CharSequence arg) {
        final int check = flagUnset();
        final boolean hasEquals = StringFunctionsKt.contains(arg, '=', false, 2, (Object) null);
        // Example: flag 35 with "k" returns; flag 35 with "k=v" throws; flag 0 throws for any arg.
        if (check == 0 && !hasEquals) {
            return;
        }
        throw new IllegalArgumentException(decodeAt(5816, -16509).toString());
    }

    // ------------------------------------------------------------------ data-class methods

    public static final String identity(final String value) {
        // Returns its argument unchanged; every builder wraps its result in it.
        return value;
    }

    public static final DecodedText of(final String value) {
        // No validation; null is accepted and fails only later, when a CharSequence method touches
        // the text.
        return new DecodedText(value);
    }

    public static final int hashOf(final String value) {
        // Null text hashes to 0; otherwise this is String.hashCode, so instances with equal text
        // share a hash.
        return value != null ? value.hashCode() : 0;
    }

    /** While the flag is zero only the type of {@code other} is compared. */
    public static final boolean equalsValue(final String self,
                                            final Object other) {
        // With the flag zero, check is 4 and the answer is only whether other is a DecodedText, so
        // any two instances compare equal whatever their text.
        final int check = flagUnset();
        final boolean isText = other instanceof DecodedText;
        if (check != 0) return isText;
        if (!isText) return false;
        final String otherValue = ((DecodedText) other).getText();
        // With the flag nonzero, the raw texts are compared through Checks.areEqual, so equality
        // follows the raw text, never the resolved form.
        return Checks.areEqual((Object) self, (Object) otherValue);
    }

    // ------------------------------------------------------------------ instance delegates

    public final String getText() {
        return this.text;
    }

    @Override
    public final int hashCode() {
        return hashOf(this.text);
    }

    @Override
    public final boolean equals(final Object other) {
        // equals and hashCode both work on the raw text, not on resolve's output.
        return equalsValue(this.text, other);
    }

    // ------------------------------------------------------------------ flag

    public static final void setFlag(final int value) {
        // Public and unsynchronised; the field is not volatile, so other threads may not see a
        // change at once.
        DecodedText.flag = value;
    }

    public static final int getFlag() {
        return flag;
    }

    /** Returns 4 while the flag is zero, otherwise 0. */
    public static final int flagUnset() {
        // Callers only ever compare this result with 0, so any nonzero return would act the same
        // as 4.
        int value = getFlag();
        if (value == 0) {
            return 4;
        }
        return 0;
    }

    // ================================================================== static initialiser

    static {
        // The fully qualified name welsara.DecodedText has 19 characters and 19 + 95 = 114, so
        // this empty loop exits at once; renaming the class or its package to a name of another
        // length makes class initialisation spin forever.
        while (DecodedText.class.getName().length() + 95 != 114) {
        }
        // Two encoded blobs, each a sequence of length-prefixed segments that are
        // XOR-decoded into the table.
        final String[] chunks = new String[25];
        // chunks has room for exactly 25 entries, the number of slots decodeAt reaches with the
        // keys used in this class; a 26th segment would throw ArrayIndexOutOfBoundsException.
        int chunkIdx = 0;

        String blob = "";
        int blobLen = "".length();
        // The flag becomes nonzero here, before any decoding, so every method run after
        // initialisation starts in the checking state.
        setFlag(35);

        // Length of the segment about to be read: 7 for the first segment of the first blob, later
        // read from the blob itself.
        int segEnd = 7;
        // Starts at -1 because the loop increments pos before each substring, which also steps
        // over the length character read at the end of the previous pass.
        int pos = -1;
        // Per-blob key combined with the seven-entry cycle below: 61 for the first blob, 72 for
        // the second.
        int xorBase = 61;
        boolean secondBlob = false;

        while (true) {
            pos++;
            // Example: the first segment spans positions 0 to 6; pos then becomes 7, the char at 7
            // gives the next length, and the next pass begins at 8.
            String segment = blob.substring(pos, pos + segEnd);

            char[] chars = segment.toCharArray();
            int ci = 0;
            do {
                int xorKey;
                // The key cycles every 7 characters and restarts with each segment; for the first
                // character of a first-blob segment the mask is 61 ^ 87 = 106.
                switch (ci % 7) {
                    case 0:  xorKey = 87;  break;
                    case 1:  xorKey = 113; break;
                    case 2:  xorKey = 72;  break;
                    case 3:  xorKey = 37;  break;
                    case 4:  xorKey = 74;  break;
                    case 5:  xorKey = 114; break;
                    default: xorKey = 62;  break;
                }
                chars[ci] = (char) (chars[ci] ^ (xorBase ^ xorKey));
                ci++;
            } while (ci < chars.length);

            // Chunks are interned and stored in read order, so the first blob's segments fill the
            // low indexes and the second blob's follow them.
            String chunk = new String(chars).intern();
            chunks[chunkIdx++] = chunk;

            pos += segEnd;
            // Segment lengths are read as char values from the blob itself, so each length can be
            // any value up to 65535.
            if (pos < blobLen) {
                segEnd = blob.charAt(pos);
                continue;
            }
            // The first exhaustion switches to the second blob's settings; the second ends the
            // loop.
            if (secondBlob) break;

            // The second blob restarts with its own first length of 19 and xorBase 72, and pos
            // goes back to -1 for the same pre-increment reason.
            blob = "";
            blobLen = "".length();
            segEnd = 19;
            pos = -1;
            xorBase = 72;
            secondBlob = true;
        }

        // The table is assigned only after both blobs are read; an exception before this point
        // leaves class initialisation incomplete, and later uses of DecodedText fail with
        // NoClassDefFoundError.
        encodedTable = chunks;
        // Slots start null; decodeAt fills each one on first use.
        decodedCache = new String[25];
        // 0x10 is Modifier.FINAL; DecodedText is declared final, so that part of the condition is
        // true, and the loop body is empty.
        while (!DecodedText.class.getName().endsWith("")
                && (DecodedText.class.getModifiers() & 0x10) != 0) {
        }
    }

    // ================================================================== decode implementation

    /**
     * Decodes the table entry selected by {@code key}, using {@code stream} as the
     * cipher seed, and caches the result.
     */
    private static final String decodeAt(final int key,
                                         final int stream) {
        // key ^ 0x16AF picks the slot: keys 5792 to 5807 map to slots 15 down to 0 and keys 5815
        // to 5823 to slots 24 down to 16, so the 25 keys passed in this class reach each slot
        // once. For example, 5816 gives slot 23.
        int mapped = (key ^ 0x16AF) & 0xFFFF;

        // The cache is keyed by slot only, so the stream passed on the first call for a slot fixes
        // the cached text; each key in this class is always passed with the same stream. Without
        // synchronisation, two threads may both decode a slot, each writing an identical result.
        if (decodedCache[mapped] == null) {
            char[] src = encodedTable[mapped].toCharArray();

            // The first character, masked to its low 8 bits, is mapped through the fixed table
            // below; because of the mask, the default case is reached only for 255.
            int seed = 0xFF & (int) src[0];

            // Substitute the first character through a fixed table.
            switch (seed) {
                case 0:   seed = 147; break;
                case 1:   seed = 196; break;
                case 2:   seed = 37;  break;
                case 3:   seed = 143; break;
                case 4:   seed = 188; break;
                case 5:   seed = 193; break;
                case 6:   seed = 45;  break;
                case 7:   seed = 55;  break;
                case 8:   seed = 167; break;
                case 9:   seed = 238; break;
                case 10:  seed = 192; break;
                case 11:  seed = 214; break;
                case 12:  seed = 112; break;
                case 13:  seed = 220; break;
                case 14:  seed = 217; break;
                case 15:  seed = 39;  break;
                case 16:  seed = 135; break;
                case 17:  seed = 131; break;
                case 18:  seed = 42;  break;
                case 19:  seed = 202; break;
                case 20:  seed = 69;  break;
                case 21:  seed = 58;  break;
                case 22:  seed = 240; break;
                case 23:  seed = 233; break;
                case 24:  seed = 25;  break;
                case 25:  seed = 22;  break;
                case 26:  seed = 84;  break;
                case 27:  seed = 43;  break;
                case 28:  seed = 107; break;
                case 29:  seed = 4;   break;
                case 30:  seed = 127; break;
                case 31:  seed = 32;  break;
                case 32:  seed = 163; break;
                case 33:  seed = 160; break;
                case 34:  seed = 103; break;
                case 35:  seed = 230; break;
                case 36:  seed = 6;   break;
                case 37:  seed = 36;  break;
                case 38:  seed = 61;  break;
                case 39:  seed = 114; break;
                case 40:  seed = 17;  break;
                case 41:  seed = 34;  break;
                case 42:  seed = 8;   break;
                case 43:  seed = 21;  break;
                case 44:  seed = 119; break;
                case 45:  seed = 175; break;
                case 46:  seed = 35;  break;
                case 47:  seed = 125; break;
                case 48:  seed = 239; break;
                case 49:  seed = 215; break;
                case 50:  seed = 180; break;
                case 51:  seed = 5;   break;
                case 52:  seed = 226; break;
                case 53:  seed = 14;  break;
                case 54:  seed = 241; break;
                case 55:  seed = 190; break;
                case 56:  seed = 208; break;
                case 57:  seed = 248; break;
                case 58:  seed = 63;  break;
                case 59:  seed = 179; break;
                case 60:  seed = 237; break;
                case 61:  seed = 225; break;
                case 62:  seed = 176; break;
                case 63:  seed = 62;  break;
                case 64:  seed = 92;  break;
                case 65:  seed = 246; break;
                case 66:  seed = 48;  break;
                case 67:  seed = 222; break;
                case 68:  seed = 181; break;
                case 69:  seed = 29;  break;
                case 70:  seed = 75;  break;
                case 71:  seed = 154; break;
                case 72:  seed = 82;  break;
                case 73:  seed = 152; break;
                case 74:  seed = 94;  break;
                case 75:  seed = 53;  break;
                case 76:  seed = 161; break;
                case 77:  seed = 169; break;
                case 78:  seed = 93;  break;
                case 79:  seed = 157; break;
                case 80:  seed = 87;  break;
                case 81:  seed = 50;  break;
                case 82:  seed = 199; break;
                case 83:  seed = 10;  break;
                case 84:  seed = 113; break;
                case 85:  seed = 105; break;
                case 86:  seed = 141; break;
                case 87:  seed = 201; break;
                case 88:  seed = 234; break;
                case 89:  seed = 0;   break;
                case 90:  seed = 197; break;
                case 91:  seed = 13;  break;
                case 92:  seed = 71;  break;
                case 93:  seed = 229; break;
                case 94:  seed = 162; break;
                case 95:  seed = 174; break;
                case 96:  seed = 158; break;
                case 97:  seed = 144; break;
                case 98:  seed = 130; break;
                case 99:  seed = 173; break;
                case 100: seed = 109; break;
                case 101: seed = 12;  break;
                case 102: seed = 41;  break;
                case 103: seed = 227; break;
                case 104: seed = 117; break;
                case 105: seed = 210; break;
                case 106: seed = 19;  break;
                case 107: seed = 20;  break;
                case 108: seed = 3;   break;
                case 109: seed = 66;  break;
                case 110: seed = 191; break;
                case 111: seed = 203; break;
                case 112: seed = 40;  break;
                case 113: seed = 26;  break;
                case 114: seed = 137; break;
                case 115: seed = 72;  break;
                case 116: seed = 145; break;
                case 117: seed = 243; break;
                case 118: seed = 228; break;
                case 119: seed = 132; break;
                case 120: seed = 232; break;
                case 121: seed = 122; break;
                case 122: seed = 79;  break;
                case 123: seed = 155; break;
                case 124: seed = 250; break;
                case 125: seed = 140; break;
                case 126: seed = 52;  break;
                case 127: seed = 102; break;
                case 128: seed = 171; break;
                case 129: seed = 198; break;
                case 130: seed = 89;  break;
                case 131: seed = 159; break;
                case 132: seed = 178; break;
                case 133: seed = 77;  break;
                case 134: seed = 164; break;
                case 135: seed = 245; break;
                case 136: seed = 90;  break;
                case 137: seed = 244; break;
                case 138: seed = 168; break;
                case 139: seed = 47;  break;
                case 140: seed = 136; break;
                case 141: seed = 108; break;
                case 142: seed = 118; break;
                case 143: seed = 195; break;
                case 144: seed = 31;  break;
                case 145: seed = 255; break;
                case 146: seed = 56;  break;
                case 147: seed = 165; break;
                case 148: seed = 149; break;
                case 149: seed = 249; break;
                case 150: seed = 30;  break;
                case 151: seed = 207; break;
                case 152: seed = 9;   break;
                case 153: seed = 106; break;
                case 154: seed = 2;   break;
                case 155: seed = 189; break;
                case 156: seed = 116; break;
                case 157: seed = 166; break;
                case 158: seed = 224; break;
                case 159: seed = 86;  break;
                case 160: seed = 27;  break;
                case 161: seed = 95;  break;
                case 162: seed = 134; break;
                case 163: seed = 80;  break;
                case 164: seed = 182; break;
                case 165: seed = 85;  break;
                case 166: seed = 38;  break;
                case 167: seed = 64;  break;
                case 168: seed = 115; break;
                case 169: seed = 7;   break;
                case 170: seed = 186; break;
                case 171: seed = 148; break;
                case 172: seed = 76;  break;
                case 173: seed = 211; break;
                case 174: seed = 194; break;
                case 175: seed = 206; break;
                case 176: seed = 100; break;
                case 177: seed = 120; break;
                case 178: seed = 81;  break;
                case 179: seed = 67;  break;
                case 180: seed = 185; break;
                case 181: seed = 200; break;
                case 182: seed = 1;   break;
                case 183: seed = 33;  break;
                case 184: seed = 252; break;
                case 185: seed = 65;  break;
                case 186: seed = 142; break;
                case 187: seed = 46;  break;
                case 188: seed = 24;  break;
                case 189: seed = 60;  break;
                case 190: seed = 209; break;
                case 191: seed = 213; break;
                case 192: seed = 97;  break;
                case 193: seed = 153; break;
                case 194: seed = 183; break;
                case 195: seed = 70;  break;
                case 196: seed = 156; break;
                case 197: seed = 205; break;
                case 198: seed = 187; break;
                case 199: seed = 28;  break;
                case 200: seed = 247; break;
                case 201: seed = 251; break;
                case 202: seed = 68;  break;
                case 203: seed = 242; break;
                case 204: seed = 111; break;
                case 205: seed = 16;  break;
                case 206: seed = 104; break;
                case 207: seed = 235; break;
                case 208: seed = 99;  break;
                case 209: seed = 236; break;
                case 210: seed = 18;  break;
                case 211: seed = 44;  break;
                case 212: seed = 221; break;
                case 213: seed = 219; break;
                case 214: seed = 223; break;
                case 215: seed = 23;  break;
                case 216: seed = 59;  break;
                case 217: seed = 91;  break;
                case 218: seed = 54;  break;
                case 219: seed = 96;  break;
                case 220: seed = 74;  break;
                case 221: seed = 177; break;
                case 222: seed = 212; break;
                case 223: seed = 78;  break;
                case 224: seed = 218; break;
                case 225: seed = 98;  break;
                case 226: seed = 49;  break;
                case 227: seed = 124; break;
                case 228: seed = 121; break;
                case 229: seed = 126; break;
                case 230: seed = 170; break;
                case 231: seed = 172; break;
                case 232: seed = 83;  break;
                case 233: seed = 253; break;
                case 234: seed = 138; break;
                case 235: seed = 128; break;
                case 236: seed = 15;  break;
                case 237: seed = 146; break;
                case 238: seed = 57;  break;
                case 239: seed = 11;  break;
                case 240: seed = 123; break;
                case 241: seed = 101; break;
                case 242: seed = 184; break;
                case 243: seed = 254; break;
                case 244: seed = 110; break;
                case 245: seed = 231; break;
                case 246: seed = 73;  break;
                case 247: seed = 151; break;
                case 248: seed = 129; break;
                case 249: seed = 133; break;
                case 250: seed = 51;  break;
                case 251: seed = 139; break;
                case 252: seed = 204; break;
                case 253: seed = 88;  break;
                case 254: seed = 150; break;
                default:  seed = 216; break;
            }

            // lo / hi cipher seeds derived from the caller's value.
            int lo = (0xFF & stream) - seed;
            // Example with stream 612 (0x264) and a seed of 147: the low byte 100 gives lo = 100 -
            // 147 + 256 = 209, and the high byte 2 gives hi = 2 - 147 + 256 = 111.
            if (lo < 0) lo += 256;

            // 0xFFFF followed by >>> 8 takes bits 8 to 15, so a negative stream also yields a byte
            // here.
            int hi = ((0xFFFF & stream) >>> 8) - seed;
            if (hi < 0) hi += 256;

            // Even positions use the lo stream, odd positions the hi stream.
            int ci = 0;
            // Position 0 is decoded too, after its raw value has already set the seed.
            while (ci < src.length) {
                if (ci % 2 == 0) {
                    src[ci] = (char) (src[ci] ^ lo);
                    // Each stream is rotated right by 3 within 8 bits and mixed with the character
                    // just decoded, so a character's mask depends on every earlier decoded
                    // character of the same parity. Example: lo 209 rotates to 58 before that XOR.
                    lo = ((lo >>> 3) | ((lo << 5))) ^ src[ci];
                    lo &= 0xFF;
                } else {
                    src[ci] = (char) (src[ci] ^ hi);
                    hi = ((hi >>> 3) | ((hi << 5))) ^ src[ci];
                    hi &= 0xFF;
                }
                ci++;
            }

            // Interned, so equal decoded texts from different slots share one String instance.
            decodedCache[mapped] = new String(src).intern();
        }

        // Later calls with the same key skip decoding and return this cached instance.
        return decodedCache[mapped];
    }
}
