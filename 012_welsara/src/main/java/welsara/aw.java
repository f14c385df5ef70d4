/*
 * Run as a callback, it shows the header, body and footer of the record in a table descriptor
 * through the command context.
 */
package welsara;

final class aw extends AbstractTask implements Callback {
   protected static transient String unusedText = "";
   protected final transient TableDescriptor holder;

   static {
      while(aw.class.getName().length() != 10) {
         ;
      }

      while(aw.class.getName().length() + 917 != 927) {
         ;
      }
   }

   aw(TableDescriptor holder) {
      super(1);
      this.holder = holder;
   }

   @Override
   public final Object apply(Object argument) {
      this.forwardResult((CommandContext)argument);
      return StringConstants2.instance;
   }

   public final void forwardResult(CommandContext context) {
      // The descriptor's `value` is read and cast to `Record` three times, so all three parts come
      // from whatever value is present during this call.
      context.display(((Record)this.holder.value).getHeader(), ((Record)this.holder.value).getBody(), ((Record)this.holder.value).getFooter());
   }
}
