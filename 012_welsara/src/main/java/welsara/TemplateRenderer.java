package welsara;

final class TemplateRenderer extends AbstractTask implements Callback {
   protected final transient CharSequence template;

   TemplateRenderer(CharSequence template) {
      super(1);
      this.template = template;
   }

   @Override
   public final Object invoke(Object license) {
      return this.render((LicenseManager) license);
   }

   public final String render(LicenseManager license) {
      return StringFunctionsKt.format(this.template, license);
   }
}
