package alteRo;

public class CreateSizesText {

    public static void main(String[] args) {
        // Prints lengths 30.0 to 35.5 in half steps, each with diameters 11 to 100.
        for (int in  = 30; in<=35; in++) {
            for (int fl=0; fl<=1; fl++) {
                for (int in2=11; in2<=100; in2++) {
                    System.out.println(in+"."+fl*5+" "+in2+" ");
                }
            }
        }
    }
}
