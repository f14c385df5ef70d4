package welsara;

public final class fx extends NullPointerException
{
    protected static transient String label = "6539149193864881189";
    protected static transient String label2 = "85885";

    static
    {
        // Spins until the class is loaded under its expected name
        while(!fx.class.getName().equals("welsara.fx"));
        // Character 7 of welsara.fx is '.', so the next loop also ends at once.
        while(fx.class.getName().charAt(7) != '.');
    }
}
