package welsara;

@Marker
interface SubCommand2 {
    static boolean ready = initialize();
    
    /**
     * Retrieve the name
     * @return The name
     */
    String getName();
    
    /**
     * Run with the given arguments
     * 
     * @param sender The sender
     * @param args The arguments
     */
    void execute(CommandSender2 sender, String... args);
    
    static boolean initialize() {
	return true;
    }
}
