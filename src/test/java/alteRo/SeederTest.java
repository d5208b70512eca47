/*
 * Tests a seeded first start of the program and checks the database through plain SQL. The tests
 * cover the counts and decimal values the seeder stores, how InsertSizeOfWoodIntoDB treats lines
 * of other shapes in 4.txt, that a manager delete of a row that is gone leaves no transaction
 * open, the lines CreateSizesText prints, and what props prints. All tests share one database, so
 * rows added by one test stay there for the others.
 */
package alteRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static support.Program.sql;

import entities.SizeOfWood;
import entities.TypeOfWood;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.persistence.EntityManager;

import mainPackage.MainClass;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The seeding pass, CreateSizesText and props.
 */
public class SeederTest {

    @BeforeClass
    public static void start() throws Exception {
        // true runs the seeder before MainClass.main, so the tables counted below are filled.
        support.Program.start(true);
    }

    @Test
    public void seedingStoresTypesQualitiesAndSizesWithDecimals() throws Exception {
        assertEquals(20, sql("select count(*) from TypeOfWood"));
        assertEquals(8, sql("select count(*) from QualityOfWood"));
        assertEquals(1080, sql("select count(*) from SizeOfWood where type = 4"));
        // BigDecimal.equals also compares scale, so this passes only if the stored value comes
        // back with exactly one decimal, as 30.5.
        assertEquals(new BigDecimal("30.5"), sql("select lenght from SizeOfWood where id = 43050025"));
        assertEquals(new BigDecimal("1.497"), sql("select cubature from SizeOfWood where id = 43050025"));
        // The main program reads what the seeder stored.
        assertEquals(20, MainClass.getTypesOfWoodModel().getSize());
        assertEquals(8, MainClass.getQualitysOfWoodModel().getSize());
    }

    @Test
    public void linesOfOtherShapeAreSkippedAndNonNumberEndsTheFile() throws Exception {
        // Relative path: the copy in the working directory that Program.start put there, which the
        // insert below reads.
        File file = new File("4.txt");
        // Kept as bytes and written back in finally, so later tests see the file as it was even if
        // the insert throws.
        byte[] shipped = Files.readAllBytes(file.toPath());
        try {
            // Traced: the comma line is stored as 1.472, the lines with two and four tokens are
            // skipped, the 33 line is stored, and the x line stops the reading, so the 35 line is
            // never read and two rows of length 20.5 result.
            Files.write(file.toPath(), Arrays.asList("20,5 30 1,472", "20.5 31", "20.5 32 1.649 x",
                    "20.5 33 1.753", "20.5 x 1.860", "20.5 35 1.972"), StandardCharsets.UTF_8);
            EntityManager em = MainClass.getEntityManager();
            new InsertSizeOfWoodIntoDB(em).insertSizeOfWood();
        } finally {
            Files.write(file.toPath(), shipped);
        }
        assertEquals(new BigDecimal("1.472"), sql("select cubature from SizeOfWood where id = 42050030"));
        assertEquals(2, sql("select count(*) from SizeOfWood where lenght = 20.5"));
        assertEquals(new BigDecimal("1.753"), sql("select cubature from SizeOfWood where id = 42050033"));
    }

    @Test
    public void deletingARowThatIsGoneLeavesNoTransactionOpen() {
        final EntityManager em = MainClass.getEntityManager();
        // Each object gets a chosen id and is stored before the loop deletes it twice.
        final SizeOfWood size = new SizeOfWood();
        size.setId(99000001L);
        final TypeOfWood type = new TypeOfWood();
        type.setId(99L);
        new SizeOfWoodManager(em).addSizeOfWood(size);
        new TypeOfWoodManager(em).addTypeOfWood(type);
        for (Runnable delete : new Runnable[]{() -> new SizeOfWoodManager(em).deleteSizeOfWood(size),
            () -> new TypeOfWoodManager(em).deleteTypeOfWood(type)}) {
            // The first delete removes the row. The second must throw IllegalArgumentException,
            // and after each the transaction must be closed, so a failed delete cannot leave one
            // begun.
            delete.run();
            try {
                delete.run();
                fail("a second delete");
            } catch (IllegalArgumentException expected) {
            }
            assertFalse(em.getTransaction().isActive());
        }
    }

    @Test
    public void createSizesTextPrintsLengthsAndDiameters() throws Exception {
        String[] lines = printed(new Runnable() {
            @Override
            public void run() {
                CreateSizesText.main(new String[0]);
            }
        }).split("\n");
        assertEquals(12 * 90, lines.length);
        assertEquals("30.0 11 ", lines[0]);
        assertEquals("30.5 11 ", lines[90]);
        assertEquals("35.5 100 ", lines[lines.length - 1]);
    }

    @Test
    public void propsPrintsProcessorIdentifier() throws Exception {
        String out = printed(new Runnable() {
            @Override
            public void run() {
                props.main(new String[0]);
            }
        });
        // props runs in this JVM, so it reads the same environment as the expected value.
        assertEquals(System.getenv("PROCESSOR_IDENTIFIER") + "\n", out);
    }

    private static String printed(Runnable program) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, even if the program throws.
        System.setOut(new PrintStream(buffer));
        try {
            program.run();
        } finally {
            System.setOut(out);
        }
        // Dropping \r makes the split on \n give the same lines with either line ending.
        return buffer.toString().replace("\r", "");
    }
}
