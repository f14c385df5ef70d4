package welsara;

import java.util.Date;

final class TimestampSupplier extends AbstractTask implements Producer {
   protected final transient BroadcastTask source;
   protected final transient Record entry;
   protected static transient String label = "";
   protected static transient String label2 = "";

   TimestampSupplier(BroadcastTask source, Record entry) {
      super(0);
      this.source = source;
      this.entry = entry;
   }

   @Override
   public final CharSequence invoke() {
      BaseCommand[] subCommands = CompositeCommand.getSubCommands();
      DriverRegistry formatter = this.source.dateFormat;
      long time = 0L;
      if (subCommands == null) {
         Date date = this.entry.getDate();
         if (date != null) {
            time = date.getTime();
         }
      }

      return formatter.format(time);
   }
}
