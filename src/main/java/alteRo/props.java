/*
 * Prints the PROCESSOR_IDENTIFIER environment variable, or null when it is unset.
 */
package alteRo;

public class props {

    public static void main(String[] args) {
        String s=System.getenv("PROCESSOR_IDENTIFIER");
        System.out.println(s);        
    }
}
