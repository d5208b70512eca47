/*
 * Prints each length from 30.0 to 35.5 in half steps, paired with every diameter from 11 to 100,
 * one pair per line.
 */
package alteRo;

public class CreateSizesText {

    public static void main(String[] args) {
        for (int length = 30; length<=35; length++) {
            for (int half=0; half<=1; half++) {
                for (int diameter=11; diameter<=100; diameter++) {
                    System.out.println(length+"."+half*5+" "+diameter+" ");
                }
            }
        }
    }
}
