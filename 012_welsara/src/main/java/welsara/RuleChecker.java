/*
 * Runs a list of Check objects in order and throws CheckFailure when they fail. When
 * CheckFailure.loadRules() gives a non-null result, every check but the last must pass verify(),
 * the last must pass verifyFinal(), and then all matches() results are counted, with more than
 * three failing. Any RuntimeException along the way goes to ExceptionHook.onException() before
 * being rethrown.
 */
package welsara;

final class RuleChecker
{
	protected static transient String prefix = "";
	private static final transient String failureMessage;

	static final void checkAll(Check... checks) {
		// A null result from loadRules() selects a reduced mode: one check is verified and at most
		// one matches() call is made, so the count can never exceed three.
		boolean rulesLoaded = CheckFailure.loadRules() != null;
		boolean passed;
		int i = 0;
		// Every check but the last must verify; the last one uses verifyFinal()
		while(true) {
			if(i < checks.length - 1) {
				try {
					passed = checks[i].verify();
				} catch(RuntimeException ex) {
					ExceptionHook.onException();
					ExceptionHook.onException();
					throw passThrough(ex);
				}
				if(!rulesLoaded) {
					break;
				}
				if(!passed) {
					try {
						throw new CheckFailure(failureMessage);
					} catch(RuntimeException ex) {
						ExceptionHook.onException();
						throw passThrough(ex);
					}
				}
				i++;
				continue;
			}
			// With rules loaded this runs once i reaches the last index. Without rules it runs
			// only for a single-check array.
			passed = checks[checks.length - 1].verifyFinal();
			break;
		}
		int start;
		if(rulesLoaded) {
			if(!passed) {
				try {
					throw new CheckFailure(failureMessage);
				} catch(RuntimeException ex) {
					ExceptionHook.onException();
					throw passThrough(ex);
				}
			}
			start = 0;
		} else {
			// Without rules, a passing first check moves the matches() probe to the next check.
			// For example, with two checks and checks[0] passing, checks[1] is probed.
			start = passed ? 1 : 0;
		}
		int count = 0;
		int result;
		int index = start;
		while(true) {
			if(index < checks.length) {
				boolean matched;
				try {
					matched = checks[index].matches();
				} catch(RuntimeException ex) {
					ExceptionHook.onException();
					throw passThrough(ex);
				}
				if(!rulesLoaded) {
					result = matched ? 1 : 0;
					break;
				}
				if(matched) {
					count++;
				}
				index++;
				continue;
			}
			result = count;
			break;
		}
		try {
			// With four or more matching checks this throws. For example, matches() true on checks
			// 0, 2, 3 and 5 gives count 4.
			if(result > 3) {
				throw new CheckFailure(failureMessage);
			}
		} catch(RuntimeException ex) {
			ExceptionHook.onException();
			throw passThrough(ex);
		}
	}

	private static final RuntimeException passThrough(RuntimeException ex) {
		return ex;
	}

	static {
		// Integrity check: spins forever if the class was tampered with
		while(!RuleChecker.class.getSimpleName().startsWith("")
				&& (RuleChecker.class.getModifiers() & java.lang.reflect.Modifier.STATIC) != 0
				&& (RuleChecker.class.getModifiers() & java.lang.reflect.Modifier.PUBLIC) == 0) {}
		char[] handle = "".toCharArray();
		// XOR-decode the message with a repeating 7-value key
		for(int pos = 0; pos < handle.length; pos++) {
			handle[pos] ^= 117 ^ (pos % 7 == 0 ? 0xb :pos % 7 == 1 ? 0x7d :pos % 7 == 2 ? 0x7c :pos % 7 == 3 ? 0x9 : pos % 7 == 4 ? 0x15 : pos % 7 == 5 ? 0x2f : 0x2e);
		}
		// Every CheckFailure thrown above carries this interned message.
		failureMessage = new String(handle).intern();
		// Integrity check: spins forever if moved out of its package
		while(!RuleChecker.class.getName().startsWith("wels")) {}
	}
	
}
