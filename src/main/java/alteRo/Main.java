package alteRo;

public class Main {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Runs one seeding pass against the WoodPU unit.
        Doing doing = new Doing();
        doing.seedDatabase();
    }
}
