/*
 * Builds a printable delivery document as one HTML string and writes it either as an HTML file or,
 * through the YaHP converter, as an A4 PDF. GenerateHTML is the single entry for markup: it
 * assembles the partner and shipment tables, a three-records-per-row list of wood items,
 * per-quality volume totals and two signature blocks. Each part comes from a static helper that
 * returns its own HTML fragment. The helpers pass text fields through print for escaping.
 * CreateHTML and CreatePDF differ only in the style flag and output path, and they report failures
 * in a dialog instead of throwing.
 */
package deliveryOrder;

import entities.AmountOfWood;
import entities.Customer;
import entities.Delivery;
import entities.QualityOfWood;
import entities.Shipment;
import entities.Suplier;
import entities.TypeOfWood;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import org.allcolor.yahp.converter.CYaHPConverter;
import org.allcolor.yahp.converter.IHtmlToPdfTransformer;

public class DeliveryOrder {

    private static String GenerateHTML(Delivery deliveryInput, String style) {
        // Works on a clone, so the empty Customer, Shipment and Suplier placeholders below are set
        // on the copy rather than on the caller's object. The shipment placeholder matters because
        // the signature blocks call getShipment().getIssued() and getTook() with no null check.
        Delivery delivery = deliveryInput.clone();

        if (delivery.getCustomer() == null) {
            delivery.setCustomer(new Customer());
        }
        if (delivery.getShipment() == null) {
            delivery.setShipment(new Shipment());
        }
        if (delivery.getSuplier() == null) {
            delivery.setSuplier(new Suplier());
        }


        String html = "<html><head>"
                + "<meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\" />"
                + "<title>" + delivery.getFormatedDateAndNumber() + "</title>"
                + getStyle(style)
                + "</head><body>";

        //Nadpis
        html += "<h2>Preukaz pôvodu dreva na prepravu a spracovanie</h2>";
        // The formatted date-and-number also serves as the page title set in the head above.
        html += "<p>Číslo: " + delivery.getFormatedDateAndNumber() + ", dátum: " + delivery.getFormatedDate() + "</p>";

        //Informácie
        html += getBusinessPartnerTable(delivery.getSuplier(), delivery.getCustomer());
        // Shipment details are split over two stacked tables: the first has two columns and the
        // second has three.
        html += getShipperTable1(delivery.getShipment());
        html += getShipperTable2(delivery.getShipment());

        //Zoznam
        html += getMainTable(delivery.getAmountOfWoods());

        //Výpočty
        html += getCalculations(delivery);

        //Podpisy
        html += "<div class=\"strong\">Vydal</div>";
        html += getLastTable(delivery.getShipment().getIssued(), delivery.getShipment().getIssuedDate());
        html += "<div class=\"strong\">Prevzal</div>";
        html += getLastTable(delivery.getShipment().getTook(), delivery.getShipment().getTookDate());

        html += "<p class=\"signature\">Vytvorené programom DREVO TDL</p>";

        html += "</body></html>";
        return html;
    }

    /**
     * The style argument must be non-null; both callers pass a literal. Any value other than "pdf"
     * gives the noBottom tables a -2px bottom margin, which overlaps the next table's 2px top
     * border in a browser so stacked tables show one border line. The PDF keeps 0.
     */
    private static String getStyle(String style) {
        return "<style type=\"text/css\">"
                + "body{font-family:\"DejaVu Sans\";} "
                + "table{border:2px solid black; border-collapse: collapse; width:100%;} "
                + "table.noBottom{margin-bottom:" + (style.equals("pdf") ? "0" : "-2") + "px;} "
                + "table.main{font-size:small; text-align:center} "
                + "td,th{border:1px solid black; vertical-align:top;} "
                + "th{text-align:center; font-weight:bold;} "
                + ".strong{font-weight:bold; margin-top:15px;} "
                + ".p10{width:10%} "
                + ".p30{width:30%} "
                + ".p40{width:40%} "
                + ".p50{width:50%} "
                + ".h60{height:60px} "
                + "table.sum{border: 0px; padding:0px; margin:0px; "
                + "width: auto; border-bottom: 2px black solid;} "
                + "td.sumLeft{border: 0px; margin:0px; padding:0px; width:140px;} "
                + "td.sumRight{border: 0px; margin:0px; padding:0px;}"
                + ".signature{text-align: right; font-size: small}"
                + "</style>";
    }

    /**
     * A null party writes three blank line breaks, so the cell keeps roughly the height of a
     * filled name, address and ID block. GenerateHTML never passes null here.
     */
    private static String getBusinessPartnerTable(Suplier suplier, Customer customer) {
        //Dodavatel
        String html = "<table class=\"noBottom\"><tr><td class=\"p50\">Dodávateľ: ";

        if (suplier != null) {
            html += print(suplier.getName()) + "<br />"
                    + print(suplier.getAddress()) + "<br />"
                    + "IČO: " + print(suplier.getIco()) + ", IC DPH: " + print(suplier.getDic());
        } else {
            html += " <br /> <br /> <br />";
        }

        html += "</td>";

        //Odberatel
        html += "<td class=\"p50\">Odberateľ: ";

        if (customer != null) {
            html += print(customer.getName()) + "<br />"
                    + print(customer.getAddress()) + "<br />"
                    + "IČO: " + print(customer.getIco()) + ", IC DPH: " + print(customer.getDic());
        } else {
            html += " <br /> <br /> <br />";
        }

        html += "</td></tr></table>";

        return html;
    }

    /**
     * A null shipment is replaced locally with an empty one, so every field prints as an empty
     * string through print.
     */
    private static String getShipperTable1(Shipment shipment) {
        if (shipment == null) {
            shipment = new Shipment();
        }
        return "<table class=\"noBottom\"><tr><td class=\"p50\">Prepravca: " + print(shipment.getShipper()) + "<br />"
                + "IČO: " + print(shipment.getIco()) + "<br />"
                + "Vodič:" + print(shipment.getDriver()) + "</td>"
                + "<td class=\"p50\">"
                + "Doprav. prostriedok: " + print(shipment.getTypeOfTransport()) + "<br />"
                + "ŠPZ: " + print(shipment.getSpz()) + "<br />"
                + "Číslo vagóna: " + print(shipment.getNumberOfCar())
                + "</td>"
                + "</tr></table>";
    }

    private static String getShipperTable2(Shipment shipment) {
        if (shipment == null) {
            shipment = new Shipment();
        }
        //Odkial,Kam   Datum         Udaje
        return "<table class=\"noBottom\"><tr><td class=\"p30\">"
                + "Odkiaľ: " + print(shipment.getFrom()) + "<br />"
                + "Kam: " + print(shipment.getTo()) + "<br />"
                + "</td>"
                + "<td class=\"p30\">"
                + "Dátum prepravy:<br />" + print(shipment.getDate())
                + "</td>"
                + "<td class=\"p30\">"
                + "Identifikačné údaje ciachy:<br />" + print(shipment.getHallmark())
                + "</td>"
                + "</tr></table>";
    }

    /**
     * Lays out records three per row under 18 header cells, one set of six columns per record.
     */
    private static String getMainTable(List<AmountOfWood> amountOfWoods) {
        String html = "<table class=\"main\"><tr>"
                + "<th>#</th><th>Drevo</th><th>m</th><th>∅[cm]</th><th>Ak</th><th>m3</th>"
                + "<th>#</th><th>Drevo</th><th>m</th><th>∅[cm]</th><th>Ak</th><th>m3</th>"
                + "<th>#</th><th>Drevo</th><th>m</th><th>∅[cm]</th><th>Ak</th><th>m3</th>"
                + "</tr>";

        Iterator<AmountOfWood> it = amountOfWoods.iterator();

        // Counts records written so far. A row opens and closes when the count is a multiple of 3.
        int c = 0;

        while (it.hasNext()) {
            // A row opens before records 0, 3, 6 and so on, and closes after records 3, 6, 9 and
            // so on, so every opened row is closed either below or by the padding step.
            if (c % 3 == 0) {
                html += "<tr>";
            }

            AmountOfWood wood = it.next();

            // Wood names and numbers are written as they are, without going through print.
            html += "<th>" + wood.getNumber() + "</th>"
                    + "<td>" + wood.getTypeOfWood().getName() + "</td>"
                    + "<td>" + wood.getSizeOfWood().getLenght() + "</td>"
                    + "<td>" + wood.getSizeOfWood().getDiameter() + "</td>"
                    + "<td>" + wood.getQuality().getQuality() + "</td>"
                    + "<td>" + wood.getSizeOfWood().getCubature() + "</td>";
            c++;

            if (c % 3 == 0) {
                html += "</tr>";
            }

        }

        // Pads a short last row with blank six-cell groups. For example, with 4 records c ends at
        // 4, two groups are added to bring c to 6, and then the row is closed. An empty list adds
        // no body row at all.
        if (c % 3 != 0) {
            while (c % 3 != 0) {
                html += "<td></td><td></td><td></td><td></td><td></td><td></td>";
                c++;
            }
            html += "</tr>";
        }

        html += "</table>";

        // Shortens species names in the finished table. The order in replaceLongName matters:
        // Smrekovec is replaced before Smrek, or it would come out as SMovec.
        html = replaceLongName(html);

        return html;
    }

    /**
     * Sums cubature per quality and, within each quality, per wood type. Records (I, Buk, 0.50),
     * (I, Dub, 0.25) and (II, Buk, 1.00) give the row "I - 0.75m3" with Buk 0.50 and Dub 0.25, and
     * then the row "II - 1.00m3" with Buk 1.00.
     */
    private static String getCalculations(Delivery delivery) {
        Iterator<AmountOfWood> it = delivery.getAmountOfWoods().iterator();

        Map<QualityOfWood, Map<TypeOfWood, BigDecimal>> quantityOfTheQuality = new HashMap<QualityOfWood, Map<TypeOfWood, BigDecimal>>();
        Map<QualityOfWood, BigDecimal> cubatureOfQualitys = new HashMap<QualityOfWood, BigDecimal>();

        while (it.hasNext()) {
            AmountOfWood amountOfWood = it.next();
            QualityOfWood quality = amountOfWood.getQuality();

            // The first record of a quality creates both its type map and a zero running total, so
            // the get calls that follow never return null for that quality.
            if (!quantityOfTheQuality.containsKey(quality)) {
                quantityOfTheQuality.put(quality, new HashMap<TypeOfWood, BigDecimal>());
                cubatureOfQualitys.put(quality, BigDecimal.ZERO);
            }

            if (!quantityOfTheQuality.get(quality).containsKey(amountOfWood.getTypeOfWood())) {
                quantityOfTheQuality.get(quality).put(amountOfWood.getTypeOfWood(), BigDecimal.ZERO);
            }
            quantityOfTheQuality.get(quality).put(amountOfWood.getTypeOfWood(), quantityOfTheQuality.get(quality).get(amountOfWood.getTypeOfWood()).add(amountOfWood.getSizeOfWood().getCubature()));
            cubatureOfQualitys.put(quality, cubatureOfQualitys.get(quality).add(amountOfWood.getSizeOfWood().getCubature()));
        }

        String html = "Spolu:<br /><table class=\"sum\">";

        // Prints qualities in the fixed order of ids 1 to 8, not in HashMap order. A probe object
        // built from the id finds a bucket only if QualityOfWood equality matches it to the
        // records' quality objects. Qualities with other ids are summed but never printed.
        for (long i = 1; i < 9; i++) {
            QualityOfWood quality = new QualityOfWood();
            quality.setId(i);
            quality = setQualityName(quality);

            if (quantityOfTheQuality.containsKey(quality)) {

                html += "<tr><td class=\"sumLeft\">" + quality.getQuality() + " - " + cubatureOfQualitys.get(quality) + "m3;&nbsp </td>";

                html += "<td class=\"sumRight\">";

                // Wood types within one quality come out in HashMap iteration order, and every
                // entry, including the last, ends with ", ".
                Iterator<TypeOfWood> it2 = quantityOfTheQuality.get(quality).keySet().iterator();

                while (it2.hasNext()) {
                    TypeOfWood typeOfWood = it2.next();

                    html += typeOfWood.getName() + " - " + quantityOfTheQuality.get(quality).get(typeOfWood) + "m3, ";

                }

                html += "</td></tr>";
            }
        }

        // The grand total comes from delivery.getCubature() and is not recomputed from the
        // per-quality sums above.
        html += "</table>" + delivery.getCubature().toString() + "m3<br />";

        return html;
    }

    /**
     * The h60 row gives a fixed 60px height, leaving space for a handwritten signature in the
     * empty third cell.
     */
    private static String getLastTable(String name, String date) {
        return "<table><tr><th class=\"p50\">Meno a priezvisko</th><th class=\"p10\">Dátum</th>"
                + "<th class=\"p40\">Podpis</th></tr><tr class=\"h60\"><td>"
                + print(name) + "</td>"
                + "<td>" + print(date) + "</td>"
                + "<td></td></tr>"
                + "</table>";
    }

    /**
     * Null becomes an empty string. The ampersand is replaced first so the entities added for <
     * and > are not escaped a second time.
     */
    private static String print(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * replaceAll treats each name as a regex, but none of these names contains a metacharacter, so
     * each one matches literally. The whole table string is rewritten, including any other text
     * that happens to contain these letters.
     */
    private static String replaceLongName(String s) {
        s = s.replaceAll("Smrekovec", "SC");
        s = s.replaceAll("Smrek", "SM");
        s = s.replaceAll("Borovica", "BO");
        s = s.replaceAll("Buk", "BK");
        s = s.replaceAll("Dub", "DB");
        s = s.replaceAll("Jedla", "JD");
        s = s.replaceAll("Javor", "JV");
        s = s.replaceAll("Hrab", "HB");
        s = s.replaceAll("Lipa", "LP");
        s = s.replaceAll("Slivka", "SL");
        s = s.replaceAll("Čerešňa", "CS");
        s = s.replaceAll("Hruška", "HR");
        s = s.replaceAll("Cer", "CR");
        s = s.replaceAll("Brest", "BH");
        s = s.replaceAll("Jaseň", "JS");
        s = s.replaceAll("Agát", "AG");
        s = s.replaceAll("Breza", "BR");
        s = s.replaceAll("Gaštan", "GJ");
        s = s.replaceAll("Jelša", "JL");
        s = s.replaceAll("Topol", "TD");

        return s;
    }

    /**
     * Mutates the given object and returns it. Ids outside 1 to 8 leave the quality label
     * unchanged.
     */
    private static QualityOfWood setQualityName(QualityOfWood quality) {
        switch (quality.getId().intValue()) {
            case 1:
                quality.setQuality("I");
                break;
            case 2:
                quality.setQuality("II");
                break;
            case 3:
                quality.setQuality("III.A");
                break;
            case 4:
                quality.setQuality("III.B");
                break;
            case 5:
                quality.setQuality("III.C");
                break;
            case 6:
                quality.setQuality("III.D");
                break;
            case 7:
                quality.setQuality("VL");
                break;
            case 8:
                quality.setQuality("-");
        }

        return quality;
    }

    /**
     * Writes the page with the "html" style. Any failure is shown in a message dialog and not
     * rethrown, so the caller cannot tell whether the file was written.
     */
    public static void CreateHTML(Delivery delivery, File file) {
        PrintWriter out = null;
        try {
            // UTF-8 output matches the charset declared in the page's meta tag, so the Slovak
            // characters stay readable.
            out = new PrintWriter(file, "UTF8");

            out.write(GenerateHTML(delivery, "html"));
            out.flush();
            // PrintWriter keeps write errors to itself, such as a full disk.
            if (out.checkError()) {
                throw new java.io.IOException("Súbor sa nepodarilo vytvoriť.");
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, "Súbor sa nepodarilo vytvoriť.\n"
                            + "Pravdepodobne ho používa iná aplikácia.\n" + ex);
                }
            }
        }
    }

    /**
     * Renders the "pdf" style markup to an A4 portrait page. Errors are reported in a dialog, the
     * same way as in CreateHTML.
     */
    public static void CreatePDF(Delivery delivery, File file) {
        FileOutputStream out = null;
        try {
            CYaHPConverter converter = new CYaHPConverter();

            out = new FileOutputStream(file);

            Map properties = new HashMap();
            List headerFooterList = new ArrayList();
            // The Flying Saucer renderer is selected, and fonts are loaded from the relative
            // "fonts" directory, so the DejaVu Sans font named in the style sheet can be found
            // there.
            properties.put(IHtmlToPdfTransformer.PDF_RENDERER_CLASS, IHtmlToPdfTransformer.FLYINGSAUCER_PDF_RENDERER);
            properties.put(IHtmlToPdfTransformer.FOP_TTF_FONT_PATH, "fonts");

            converter.convertToPdf(GenerateHTML(delivery, "pdf"),
                    IHtmlToPdfTransformer.A4P, headerFooterList,
                    "file:///temp/", out, properties);

            out.flush();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        } finally {
            if (out != null) {
                try {
                    // Closing in finally releases the file even after a conversion failure. A
                    // close error gets its own dialog, which suggests another application may be
                    // using the file.
                    out.close();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, "Súbor sa nepodarilo vytvoriť.\n"
                            + "Pravdepodobne ho používa iná aplikácia.\n" + ex);
                }
            }
        }
    }
}
