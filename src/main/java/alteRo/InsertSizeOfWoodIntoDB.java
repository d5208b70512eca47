/*
 * Imports size rows from a space-separated text file into the SizeOfWood table, with one native
 * insert and one committed transaction per row. Each usable line gives a length, a diameter and a
 * cubature. The file number is stored as the row's type and also leads its numeric id. A missing
 * file, a read error or a bad number only prints a message on stderr.
 */
package alteRo;

import entities.SizeOfWood;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class InsertSizeOfWoodIntoDB {

    private EntityManager em;
    private BufferedReader input;
    private Integer type;

    public InsertSizeOfWoodIntoDB(EntityManager em) {
        this.em = em;
    }

    public void insertSizeOfWood() {
        // Only 4.txt is processed, read relative to the working directory; the counter both names
        // the file and becomes the type.
        for (int i = 4; i < 5; i++) {
            try {
                String fileName = i + ".txt";
                input = new BufferedReader(new FileReader(fileName));
                type = i;

                System.out.println(i);

                String line;
                while ((line = input.readLine()) != null) {
                    // Decimal commas become points so BigDecimal can parse them; any line that
                    // does not split into exactly three fields is skipped.
                    line = line.replace(',', '.');
                    String[] words = line.split(" ");
                    if (words.length == 3) {
                        SizeOfWood sizeOfWood = new SizeOfWood();


                        sizeOfWood.setType(type);

                        // id = type + length without its decimal separator + diameter
                        String id = type.toString();
                        BigDecimal length = new BigDecimal(words[0]);
                        sizeOfWood.setLenght(length);
                        DecimalFormat format = new DecimalFormat("00.00");
                        id = id + format.format(length);
                        // Removing index 3 drops the decimal separator, which holds for a
                        // one-digit type and a two-digit whole length rounded to two decimals,
                        // e.g. type 4, length 30.5, diameter 11: 430.50 becomes 43050, then
                        // 43050011.
                        id = id.substring(0, 3) + id.substring(4);
                        Integer diameter = new Integer(words[1]);
                        sizeOfWood.setDiameter(diameter);
                        format = new DecimalFormat("000");
                        id = id + format.format(diameter);

                        BigDecimal cubature = new BigDecimal(words[2]);
                        sizeOfWood.setCubature(cubature);

                        sizeOfWood.setId(new Long(id));

                        // Values go straight to the listed columns through a native statement
                        // rather than persist, so the entity object is never managed.
                        Query query = em.createNativeQuery("insert into SizeOfWood (id, type, lenght, diameter, cubature) values(?1, ?2, ?3, ?4, ?5)");
                        query.setParameter(1, sizeOfWood.getId());
                        query.setParameter(2, sizeOfWood.getType());
                        query.setParameter(3, sizeOfWood.getLenght());
                        query.setParameter(4, sizeOfWood.getDiameter());
                        query.setParameter(5, sizeOfWood.getCubature());
                        em.getTransaction().begin();
                        query.executeUpdate();
                        em.getTransaction().commit();
                    }
                }
            } catch (FileNotFoundException ex) {
                System.err.println("Zadaný súbor neexistuje.");
            } catch (IOException ex) {
                System.err.println("Nastala chyba pri čítaní súboru.");
            } catch (NumberFormatException ex) {
                // A bad number stops reading this file, and rows committed before it remain.
                System.err.println("Zadaná hodnota nie je číslo.");
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception ex) {
                }
            }
        }
    }
}
