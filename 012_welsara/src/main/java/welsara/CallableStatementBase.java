/*
 * Abstract base that joins the wrapped prepared-statement behavior with the CallableStatement
 * interface, passing connection and statement up unchanged.
 */
package welsara;

import java.sql.CallableStatement;

abstract class CallableStatementBase extends WrappedPreparedStatement implements CallableStatement {
   protected static transient String tag = "";
   protected static transient String tag2 = "";

   protected CallableStatementBase(BaseConnection c, CallableStatement s) {
      super(c, s);
   }
}
