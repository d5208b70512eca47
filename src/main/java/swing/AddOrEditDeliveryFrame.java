/*
 * Swing window that builds a new delivery, or edits a clone of an existing one, and exports its
 * delivery note. The user sets the supplier and customer and adds, edits and deletes wood items in
 * a table, while the delivery's total cubature is kept in step. Each wood is resolved by composing
 * a numeric key from the chosen type, length and diameter and looking it up through
 * SizeOfWoodManager on the shared EntityManager. The field delivery is the single working object:
 * addWood, editWood and deleteWood always update its item list, the table model and the total
 * label together. Construction only lays out the form, and the delivery is created or cloned in
 * afterOpen when the window opens, so methods that use delivery assume afterOpen has run. OK
 * clears temporary negative ids and hands the delivery to MainFrame; exports pass through
 * ShipmentFrame, which calls back setShipment.
 */
package swing;

import deliveryOrder.DeliveryOrder;

import entities.AmountOfWood;
import entities.BussinessPartner;
import entities.Customer;
import entities.Delivery;
import entities.QualityOfWood;
import entities.Shipment;
import entities.SizeOfWood;
import entities.Suplier;
import entities.TypeOfWood;

import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableColumn;

import mainPackage.MainClass;
import mainPackage.WorkWithProperties;

import managers.SizeOfWoodManager;

import swingWorkers.CreatePDF;
import swingWorkers.GetMaxNumberOfDelivery;

/**
 * Slúži na tvorbu novej alebo upravu existujúcej dodávky.
 */
public class AddOrEditDeliveryFrame extends javax.swing.JFrame {

    /**
     * Window that receives the finished delivery: jButtonOKActionPerformed passes it to
     * addDelivery or editDelivery, and it is also handed on to ChooseBussinessPartnerFrame.
     */
    private MainFrame mainFrame;
    /**
     * Working delivery for this window. It stays null from construction until afterOpen runs, then
     * holds either a fresh Delivery or a clone of the one passed in; every wood, partner, shipment
     * and cubature change is written here.
     */
    private Delivery delivery;
    /**
     * Same object as jTableWoods' model, cached by continueInit. It must stay row-for-row in step
     * with delivery.getAmountOfWoods(), which is why add, edit and delete always change both.
     */
    private WoodsTableModel woodsTableModel;
    /**
     * Shared EntityManager from MainClass, used by the numbering worker and by SizeOfWoodManager
     * when a wood size is looked up.
     */
    private EntityManager em;
    
    /**
     * Source of temporary ids for woods added in this window. Each addWood takes the current value
     * and then decrements it, so the first three new items get -1, -2 and -3. Negative values keep
     * them apart from ids loaded from the database until OK replaces them with null.
     */
    private long negativeId=-1;
    /**
     * Starts at 1 for a new delivery, and fillThisFrame resets it to the first unused number.
     * addWood re-reads it from jTextFieldNumber, so the text in that field is the value that
     * actually counts.
     */
    private Integer numberOfWood=1; //číslo ďalšieho vloženého dreva v zozname.

    //pri zmene výberu v tabuľke sa nastaví enable (disable) buttonov.
    private ListSelectionListener listSelectionListener=new ListSelectionListener() {
        // Fires for every selection change in the woods table, including intermediate adjusting
        // events; rerunning enableButtons each time gives the same result.
        @Override
        public void valueChanged(ListSelectionEvent e) {
            enableButtons();
        }
    };
    
    /**
     * Vytvorí nový formulár na pridávanie alebo editáciu dodávky.
     * Pre editáciu existujúcej dodáky treba poslať jej inštanciu. Pre vytvorenie novej treba poslať null.
     * 
     * @param mainFrame Hlavné okno programu.
     * @param delivery o null sa jedná o novú dodávku, o not-null o editáciu existujúcej.
     */
    public AddOrEditDeliveryFrame(MainFrame mainFrame, Delivery delivery) {
        // initComponents must run first: it creates every component and installs the
        // WoodsTableModel that continueInit casts, along with the combo models that continueInit
        // then replaces.
        initComponents();
        this.mainFrame=mainFrame;
        this.em=MainClass.getEntityManager();
        
        // Stored as given. Whether it is null decides later, in afterOpen, between creating a new
        // delivery and cloning this one.
        this.delivery=delivery;
        continueInit();
    }

    private void continueInit(){
        // The cast holds because initComponents set a WoodsTableModel on jTableWoods.
        this.woodsTableModel=(WoodsTableModel) jTableWoods.getModel();
        // Replaces the empty CombosListModel instances from initComponents with the
        // application-wide models held by MainClass.
        this.jComboBoxTypeOfWood.setModel(MainClass.getTypesOfWoodModel());
        this.jComboBoxQualityOfWood.setModel(MainClass.getQualitysOfWoodModel());
        
        // With single selection, getSelectedRowCount in enableButtons can only be 0 or 1, and edit
        // and delete always act on one row.
        jTableWoods.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTableWoods.getSelectionModel().addListSelectionListener(listSelectionListener);
        
        //nastavenie tabuľky
            //stĺpec ID je skrytý.
        TableColumn column=jTableWoods.getColumnModel().getColumn(0);
        // Zero minimum and maximum width make the id column invisible and impossible to drag open
        // while it stays part of the model.
        column.setMinWidth(0);
        column.setMaxWidth(0);
        
            //buttony OK a Cancel pre editáciu dreva sú schované
        jButtonOKEditWood.setVisible(false);
        jButtonCancelEditWood.setVisible(false);
            //textfield pre číslo dreva je doplnený
        jTextFieldNumber.setText(numberOfWood.toString());
        
        //ikona
        MainClass.setIcon(this);
        
        //enabled buttony.
        enableButtons();
    }
    
    /**
     * Runs from formWindowOpened, when the window is first shown, not from the constructor. A null
     * delivery becomes a new one dated today whose number is fetched asynchronously; an existing
     * one is cloned, and its partners, woods and total are copied into the form.
     */
    private void afterOpen(){
        if(delivery == null){ //poslaná null - vytvorenie novej dodávky.
            delivery=new Delivery();
                //dátum je čas vloženia dodávky
            delivery.setDate(getDate());
                //číslo bude pridelené po načítaní.
            getNumber();
            
            // The title ends with a colon and a space because doAfterGetNumber later appends the
            // formatted date and number to whatever title is current.
            setTitle("Nová dodávka: ");
            
        }else{ //poslaná existujúca dodávka - editácia dodávki.
            
            // All edits in this frame go to the clone. Only the OK handler passes it to mainFrame,
            // so Cancel just closes the frame with nothing handed back.
            delivery=delivery.clone();
            
            // The edit title can be complete at once because the cloned delivery already carries
            // its date and number.
            setTitle("Editácia dodávky: "+delivery.getFormatedDateAndNumber());
            
            fillThisFrame();
            
        }
    }
    
    /**
     * Copies the cloned delivery into the form: the partner labels, one table row per stored wood
     * in list order, the stored total cubature and the next free wood number. Rows go straight
     * into the model instead of through addWood, so stored ids, numbers and the total are kept
     * rather than regenerated.
     */
    private void fillThisFrame(){
            //vyplnenie dodávateľa a odberateľa
        fillSuplier(delivery.getSuplier());
        fillCustomer(delivery.getCustomer());
            //vyplnenie zoznamu dreva
        if(!delivery.getAmountOfWoods().isEmpty()){
            List <AmountOfWood> aows=delivery.getAmountOfWoods();
            Iterator<AmountOfWood> iterator=aows.iterator();
            while(iterator.hasNext()){
                woodsTableModel.addAmountOfWood(iterator.next());
            }
        }
            //nastavenie celkového objemu.
        jLabelAllCubatureNumber.setText(delivery.getCubature().toString());
            //číslo nového dreva je prvé voľné číslo.
        numberOfWood=getFreeNumber();
        // Example: items numbered 1, 2 and 4 make getFreeNumber return 3, which is shown as the
        // suggested number for the next wood.
        jTextFieldNumber.setText(numberOfWood.toString());
    }
    
    /**
     * A null supplier leaves the labels at their initial texts from initComponents. Otherwise
     * three labels show the name, then IČO and IČ DPH, then address, phone and email.
     */
    private void fillSuplier(Suplier suplier){
        if(suplier != null){
            jLabelSuplier.setText("Dodávateľ: "+suplier.getName());
            jLabelSuplierInfo1.setText("IČO: "+suplier.getIco()+", IČ DPH: "+suplier.getDic());
            jLabelSuplierInfo2.setText(suplier.getAddress()+", "+suplier.getPhone()+", "+suplier.getEmail());
        }
    }
    
    /**
     * Customer counterpart of fillSuplier, with the same null rule and the same three-label
     * layout.
     */
    private void fillCustomer(Customer customer){
        if(customer != null){
            jLabelCustomer.setText("Odberateľ: "+customer.getName());
            jLabelCustomerInfo1.setText("IČO: "+customer.getIco()+", IČ DPH: "+customer.getDic());
            jLabelCustomerInfo2.setText(customer.getAddress()+", "+customer.getPhone()+", "+customer.getEmail());
        }
    }
    
    /**
     * Formats the current time as a yyyyMMdd string in the default time zone; a new
     * SimpleDateFormat is made per call rather than shared.
     */
    private String getDate(){
        DateFormat dateFormat=new SimpleDateFormat("yyyyMMdd");
        Date date=new Date();
        
        return dateFormat.format(date);
    }
    
    //pomocou swingworkeru získa číslo dodávky
    private void getNumber(){
        // Catches only failures while constructing or starting the worker; anything that happens
        // later inside the worker does not reach this handler.
        try{
            GetMaxNumberOfDelivery getMaxNumberOfDelivery=new GetMaxNumberOfDelivery(em, this);
            getMaxNumberOfDelivery.execute();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(this, ex);
        }
    }
    
    /**
     * Receives the delivery number, stores it on the working delivery and appends the formatted
     * date and number to the current title. It therefore expects afterOpen to have created the
     * delivery and set the new-delivery title first.
     */
    public void doAfterGetNumber(Integer number){
        delivery.setNumber(number);
        this.setTitle(getTitle()+delivery.getFormatedDateAndNumber());
    }
    
    //nastavenie enable (disable) buttonov podľa počtu vybraných riadkov v tabuľke.
    private void enableButtons(){
        // With SINGLE_SELECTION this is 0 or 1. Add stays enabled in both branches, so only Edit
        // and Delete depend on a row being selected.
        int count=jTableWoods.getSelectedRowCount();
        
        if(count==1){
            jButtonAddWood.setEnabled(true);
            jButtonEditWood.setEnabled(true);
            jButtonDeleteWood.setEnabled(true);
        }else{
            jButtonAddWood.setEnabled(true);
            jButtonEditWood.setEnabled(false);
            jButtonDeleteWood.setEnabled(false);
        }
    }
    
    
    //vyvolané z ChooseBussinessPartnerFrame
    void choosedBussinessPartner(BussinessPartner bussinessPartner){
        // The runtime type of the partner, not which button opened the chooser, decides whether
        // the customer or the supplier slot is filled. The two checks are separate ifs, and a
        // partner of neither type changes nothing.
        if(bussinessPartner instanceof Customer){ //odberateľ
            Customer customer=(Customer) bussinessPartner;
            delivery.setCustomer(customer);
            fillCustomer(customer);
        }
        if(bussinessPartner instanceof Suplier){ //dodávateľ
            Suplier suplier=(Suplier) bussinessPartner;
            delivery.setSuplier(suplier);
            fillSuplier(suplier);
        }
    }
    
    /**
     * Adds one wood from the input fields. The list, the table and the total change only after
     * getAmountOfWoodFromInput returns a valid, uniquely numbered item; on failure a message has
     * already been shown and nothing is touched.
     */
    private void addWood(){
        AmountOfWood aow=getAmountOfWoodFromInput();
        if(aow==null){ //niečo je zle na vstupe
            return;
        }
            //ID treba vygenerovať. Bude záporné aby sa odlíšilo od ID dreva z databázy. Pri uložení sa zmení na null.
        aow.setId(negativeId--);
    
            //pridané do tabuľky a zoznamu dreva.
        delivery.getAmountOfWoods().add(aow);
        woodsTableModel.addAmountOfWood(aow);

            //nastavíme objem dodávky.
        increaseCubature(aow.getSizeOfWood().getCubature());
        
            //číslo pridávaného dreva zvýšime o 1 a zapíšeme do txtField.
        numberOfWood=new Integer(jTextFieldNumber.getText());
        // The next suggestion is the used number plus one, not the first free number: adding
        // number 7 suggests 8 even if 3 is free. A duplicate is caught on the next add, which then
        // switches the field to the first free number.
        ++numberOfWood;
        jTextFieldNumber.setText(numberOfWood.toString());
            
            //Focus do jTextFieldLenght.
        jTextFieldLength.requestFocusInWindow();
        // Focus returns to the length field with its text selected, so the next wood can be typed
        // over the previous one, while type, quality and diameter keep their values.
        jTextFieldLength.selectAll();
    }
    
    //kontroluje či je voľné číslo v liste AoW
    private boolean isNumberFree(Integer number){
        // Linear scan of the delivery's list using equals, so Integer values match by value.
        // During editWood the edited item's number is temporarily Integer.MIN_VALUE, so its own
        // number does not count as taken.
        Iterator<AmountOfWood> i=delivery.getAmountOfWoods().iterator();
        while(i.hasNext()){
            AmountOfWood aow=i.next();
            if(aow.getNumber().equals(number)){
                return false;
            }
        }
        return true;
    }
    
    //vráti prvé voľné celé číslo v zozname AoW
    private int getFreeNumber(){
        // Counts up from 1 until isNumberFree succeeds, which always ends because the list is
        // finite. Each step rescans the whole list, so the work grows with the square of the item
        // count.
        int free=1;
        
        while(! isNumberFree(free)){
            free++;
        }
        
        return free;
    }

    //zvýši celkový objem dodávky o param cubAdd a zapíše na GUI.
    private void increaseCubature(BigDecimal cubAdd){
        // BigDecimal is immutable, so the sum must be stored back on the delivery. Example: a
        // total of 1.25 plus 0.30 gives 1.55, which the label shows through BigDecimal.toString.
        BigDecimal cub=delivery.getCubature();
        cub=cub.add(cubAdd);
        delivery.setCubature(cub);
        jLabelAllCubatureNumber.setText(cub.toString());
    }
    
    //z listu a TableModelu vymaže vybratý riadok
    private void deleteWood(){
        // Removes the selected row from both the delivery list and the table model and subtracts
        // its cubature; with no selection nothing happens.
        int row=jTableWoods.getSelectedRow();
        if(row != -1){ //je vybratý riadok
            // The same AmountOfWood object is removed from the list and from the model, so
            // removing it from the list relies on that object, or one equal to it, being in the
            // delivery's list.
            AmountOfWood aow=woodsTableModel.getAmountOfWood(row);
            delivery.getAmountOfWoods().remove(aow);
            woodsTableModel.deleteAmountOfWood(aow);
            decreaseCubature(aow.getSizeOfWood().getCubature());
        }
    }
    
    //zníži celkový objem dodávky o param cubDet a zapíše na GUI.
    private void decreaseCubature(BigDecimal cubDet){
        // Mirror of increaseCubature: a total of 1.55 minus 0.30 gives 1.25. editWood calls both,
        // subtracting the old item's volume before adding the new one.
        BigDecimal cub=delivery.getCubature();
        cub=cub.subtract(cubDet);
        delivery.setCubature(cub);
        jLabelAllCubatureNumber.setText(cub.toString());
    }
    
    //upravý vybraný riadok V TM aj delivery.getAmountOfWoods, 
    //po stlačení buttonu Edit sú buttony na editáciu viditelné.
    private void editWood(){
        // Replaces the selected wood with one built from the input fields and keeps its id. It is
        // called by the edit-mode OK button and by Enter in edit mode, and doAfterEdittingWood
        // always follows it.
        int selRow=jTableWoods.getSelectedRow();
        
        if(selRow == -1){
            //nič nie je vybraté.
            return;
        }
        
        //vybraté drevo:
        AmountOfWood aowOld=woodsTableModel.getAmountOfWood(selRow);
        
        //staré číslo sa dočasne uvoľní, aby ho kontrola voľného čísla neodmietla.
        Integer oldNumber=aowOld.getNumber();
        // Integer.MIN_VALUE serves as the placeholder, so typing the item's own number again is
        // not reported as a duplicate by isNumberFree.
        aowOld.setNumber(Integer.MIN_VALUE);
        
        //získanie nového dreva. (AoW)
        AmountOfWood aowNew=getAmountOfWoodFromInput();
        if(aowNew == null){ //na vstupe je nejaká chyba, staré AoW ostáva bezo zmeny.
            aowOld.setNumber(oldNumber);
            return ;
        }
        
        //ID kvôli DB treba zachovať.
        aowNew.setId(aowOld.getId());
        
        //nájdený index AoW a nastavené nové AoW, v TM tiež.
        int index=delivery.getAmountOfWoods().indexOf(aowOld);
        // indexOf finds the old item in the delivery's list and set replaces it at the same
        // position, so list order and table row order stay matched.
        delivery.getAmountOfWoods().set(index, aowNew);
        woodsTableModel.editAmountOfWood(aowNew);
            
            //opravíme objem.
        decreaseCubature(aowOld.getSizeOfWood().getCubature());
        // Example: with an old item of 0.40 m3, a new one of 0.55 m3 and a total of 2.00, the
        // total becomes 1.60 and then 2.15.
        increaseCubature(aowNew.getSizeOfWood().getCubature());
    }
            
    
    //na základe údajov z inputu vráti novú inštanciu AmountOfWood, prípadne null ak sa niečo nepodarilo.
    private AmountOfWood getAmountOfWoodFromInput(){
        // Builds a new AmountOfWood from the combos and text fields, or shows a dialog and returns
        // null. The checks run in this order: type, quality, length, diameter, database lookup and
        // number uniqueness, and the first failure ends the method.
        try{
            SizeOfWood sow=new SizeOfWood();
            TypeOfWood tow;
            QualityOfWood qow;
            
            //Type of wood
            Object o=jComboBoxTypeOfWood.getSelectedItem(); 
            // instanceof also rejects null, so an empty combo selection reaches the error branch.
            if(o instanceof TypeOfWood){
                tow=(TypeOfWood) o;
                sow.setType(tow.getType());
            }else{
                throw new IllegalArgumentException("Zvoľte drevo.");
            }

            //Quality of wood
            o=jComboBoxQualityOfWood.getSelectedItem(); 
            if(o instanceof QualityOfWood){
                qow=(QualityOfWood) o;
            }else{
                throw new IllegalArgumentException("Zvoľte akosť.");
            }
            
            //zloženie ID zo strán
            String id=tow.getType().toString();

            //dĺžka dreva, ID sa musí upraviť kvôli formátu ID.
            String s=jTextFieldLength.getText();
            // A comma is accepted as the decimal separator by turning it into a point before
            // BigDecimal parses the text, so 4,5 becomes 4.5.
            s=s.replace(',', '.');
            BigDecimal bd=new BigDecimal(s);
            sow.setLenght(bd);
            // The key is the type's string, then the length as 00.00, then the diameter as 000.
            // Example with a one-character type 1, length 4.5 and diameter 25: 1 plus 04.50 gives
            // 104.50, dropping index 3 gives 10450, and appending 025 gives 10450025, which Long
            // parses. The cut at index 3 removes the separator only for a one-character type and a
            // length below 100.
            DecimalFormat format=new DecimalFormat("00.00");
            id+=format.format(bd);

                //odstránenenie bodky z dĺžky.
            id=id.substring(0, 3)+id.substring(4);
                //priemer:
            s=jTextFieldDiameter.getText();
            // The diameter must be a whole number. Text such as 25.5 throws NumberFormatException
            // and ends in the not-a-number dialog.
            Integer i=new Integer(s);
            sow.setDiameter(i);
            format=new DecimalFormat("000");
            id+=format.format(i);

            //vyhľadanie dreva.
            SizeOfWoodManager manager=new SizeOfWoodManager(em);
            // The composed key is looked up, and the returned SizeOfWood replaces the one filled
            // in above. Its cubature, not the typed values, is what the delivery total uses; a key
            // that Long cannot parse also ends in the number dialog.
            sow=manager.getSizeOfWood(new Long(id));
            
            if(sow == null){
                throw new IllegalArgumentException("Drevo s takýmito hodnotami neexistuje.");
            }
            //objem dreva.
            bd=sow.getCubature();
            s=bd.toString();
            // The looked-up volume is shown before the number check, so it stays visible even if
            // the number turns out to be taken.
            jLabelCubatureNumber.setText(s);
            
            AmountOfWood aow=new AmountOfWood();
            
            aow.setSizeOfWood(sow);
            aow.setTypeOfWood(tow);
            aow.setQuality(qow);
            //kontolovanie či číslo dreva je voľné.
            if(isNumberFree(new Integer(jTextFieldNumber.getText()))){
                aow.setNumber(new Integer(jTextFieldNumber.getText()));
            }else{ //nastavime prvé voľné číslo v zozname AoW
                numberOfWood=getFreeNumber();
                jTextFieldNumber.setText(numberOfWood.toString());
                throw new IllegalArgumentException("Drevo s takýmto číslom už existuje.");
            }
            
            return aow;
            
        }catch(NumberFormatException ex){
            JOptionPane.showMessageDialog(this, "Zadané parametre nie sú čísla.");
        }catch(IllegalArgumentException ex){
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }catch(Exception ex){
            JOptionPane.showMessageDialog(this, ex);
        }
        // Reached only after one of the three dialogs above has been shown.
        return null;
    }
    
    //after editation OK or Cancel.
    private void doAfterEdittingWood(){
        // Leaves edit mode and re-enables the table, which hittedEnter reads as the sign that no
        // row is being edited. The Cancel button calls only this, so the input fields keep
        // whatever values were last typed.
        jButtonOKEditWood.setVisible(false);
        jButtonCancelEditWood.setVisible(false);
        enableButtons();
        //buttony OK a Cancel editácie sú schované, tabuľka zaktívnená.
        jTableWoods.setEnabled(true);
    }
    
    /**
     * Asks for a target file and writes the delivery note: true means HTML, false means PDF. The
     * start location comes from the saveDirectory property and the suggested name from the
     * delivery's formatted date and number. The chosen path is stored back only after the user
     * approves and confirms any overwrite.
     */
    private void saveFile(boolean typeOfFile){
    //1 je tlačidlo Cancel, -1 sa okno zatvorilo.
    
        //úvodný priečinok pre save/open je načítaný z ext súboru 
        File file;
        String pathname=WorkWithProperties.loadProperty("saveDirectory");
        if(pathname==null){
            file=new File("");
        }else{
            file=new File(pathname);
        }
        // The stored property holds a full file path from the last export, and it is passed to
        // JFileChooser as its starting location.
        JFileChooser chooser=new JFileChooser(file);
        FileFilter filter;
        
        if(typeOfFile){ //html
            filter=new FileNameExtensionFilter("HTML súbor", "html", "htm");
            chooser.setSelectedFile(new File(delivery.getFormatedDateAndNumber()+".htm"));
            
        }else{ //pdf
            filter=new FileNameExtensionFilter("PDF súbor", "pdf");
            chooser.setSelectedFile(new File(delivery.getFormatedDateAndNumber()+".pdf"));
        }
        
        // The filter only limits which files are listed; the typed name is checked separately
        // below.
        chooser.setFileFilter(filter);
        chooser.setApproveButtonText("Uložiť");
        chooser.setDialogTitle("Export do súboru");
        
        int returnVal = chooser.showSaveDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) { //String k ulozeniu suboru
            file = chooser.getSelectedFile();
            String name=file.getPath();
            //ak nemá koncovku .htm, .html príp. .pdf, pridá ju na koniec.
            if(! ( name.endsWith(".html") || name.endsWith(".htm") || name.endsWith(".pdf") )){
                // Any of .html, .htm or .pdf is accepted whatever the chosen type, so an extension
                // is added only when none of them is present. Example: report becomes report.htm
                // for HTML and report.pdf for PDF.
                if(typeOfFile){
                    file=new File(file.getPath()+".htm");
                }else{ //pdf
                    file=new File(file.getPath()+".pdf");
                }
            }
            
            //skontroluje či už  existuje takýto súbor
            if(file.exists()){
                // Existence is tested after the extension is added, so the prompt concerns the
                // file that will actually be written.
                int option=JOptionPane.showConfirmDialog(this, "Prepísať existujúci súbor?", "Prepísať existujúci súbor?", JOptionPane.YES_NO_OPTION);
                // Only an explicit Yes overwrites; No or closing the dialog cancels.
                if(option!=JOptionPane.YES_OPTION) return;
            }
            
            //uloži do .ext súboru kam sa má predvolene zapisovať.
            WorkWithProperties.saveProperty("saveDirectory", file.getPath());
            
            // HTML is written synchronously on the calling thread. PDF goes to the CreatePDF
            // worker, and jLabelWait shows a message until setWaitToNothing clears it. Both
            // exports receive delivery.clone() rather than the working object.
            if(typeOfFile){
                DeliveryOrder.CreateHTML(delivery.clone(), file);
            }else{ //PDF
                jLabelWait.setText("PDF súbor sa vytvára.");
                CreatePDF createPDF=new CreatePDF(this, delivery.clone(), file);
                createPDF.execute();
            }
        }
    }
    
    //po uložení PDF súboru sa text jLabelWait vymaže.
    public void setWaitToNothing(){
        jLabelWait.setText("");
    }
    
    //po zavretí ShipmentFrame.
    /**
     * Nastavuje preapravu v dodávke.
     * Je zavolaná po zavretí okna s formulárom preapravy. Do tohto okna je poslaná preprava tejto dodávky
     * a je vrátená nastavená v param shipment.
     * @param shipment Nastavená preprava tejto dodávky.
     * @param typeOfFile Ak uložiť dodacný list. true - HTML, false - PDF súbor, null - nič sa neuloží.
     */
    void setShipment(Shipment shipment, Boolean typeOfFile){
        // The shipment is stored on the working delivery before any export, so the written note
        // includes it. The PDF, HTML and Preprava buttons open ShipmentFrame with false, true and
        // null respectively.
        delivery.setShipment(shipment);
        if(typeOfFile != null){
            saveFile(typeOfFile);
        }
    }

    //Ak bol pri zadávaní nového dreva stlačený Enter. Volá sa z txtFields Diameter a Number
    private void hittedEnter(KeyEvent evt){
        // The table being disabled is the only sign that a row is being edited, because
        // jButtonEditWoodActionPerformed disables it.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
                // Only Enter is handled. From the diameter or number field it either adds a wood
                // or, in edit mode, applies the edit and leaves edit mode even if the input was
                // rejected.
                if(jTableWoods.isEnabled()){ //Pridávanie nového.
                    addWood();
                }else{ //editácia existujúceho.
                    editWood();
                    doAfterEdittingWood();
                }
            }
    }
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated form code: creates all components, wires each listener to its handler method
        // and builds the GroupLayout; continueInit then adjusts the result.
        jLabelSuplier = new javax.swing.JLabel();
        jLabelSuplierInfo1 = new javax.swing.JLabel();
        jLabelSuplierInfo2 = new javax.swing.JLabel();
        jButtonEditSuplier = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        jLabelCustomer = new javax.swing.JLabel();
        jLabelCustomerInfo1 = new javax.swing.JLabel();
        jLabelCustomerInfo2 = new javax.swing.JLabel();
        jButtonEditCustomer = new javax.swing.JButton();
        jSeparator2 = new javax.swing.JSeparator();
        jLabelTypeOfWood = new javax.swing.JLabel();
        jComboBoxTypeOfWood = new javax.swing.JComboBox<TypeOfWood>();
        jLabelQualityOfWood = new javax.swing.JLabel();
        jComboBoxQualityOfWood = new javax.swing.JComboBox<QualityOfWood>();
        jLabelLength = new javax.swing.JLabel();
        jTextFieldLength = new javax.swing.JTextField();
        jLabelDiameter = new javax.swing.JLabel();
        jTextFieldDiameter = new javax.swing.JTextField();
        jLabelCubatureText = new javax.swing.JLabel();
        jLabelCubatureNumber = new javax.swing.JLabel();
        jLabelNumber = new javax.swing.JLabel();
        jTextFieldNumber = new javax.swing.JTextField();
        jSeparator3 = new javax.swing.JSeparator();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTableWoods = new javax.swing.JTable();
        jButtonAddWood = new javax.swing.JButton();
        jButtonDeleteWood = new javax.swing.JButton();
        jButtonEditWood = new javax.swing.JButton();
        jButtonOKEditWood = new javax.swing.JButton();
        jButtonCancelEditWood = new javax.swing.JButton();
        jLabelAllCubatureText = new javax.swing.JLabel();
        jLabelAllCubatureNumber = new javax.swing.JLabel();
        jSeparator5 = new javax.swing.JSeparator();
        jButtonShipment = new javax.swing.JButton();
        jButtonPDF = new javax.swing.JButton();
        jButtonHTML = new javax.swing.JButton();
        jLabelWait = new javax.swing.JLabel();
        jButtonCancel = new javax.swing.JButton();
        jButtonOK = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setTitle("Editácia dodávky");
        // windowOpened triggers afterOpen, so the delivery is prepared only once the window is
        // shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLabelSuplier.setText("Pridať dodávateľa");

        jLabelSuplierInfo1.setText(" ");

        jLabelSuplierInfo2.setText(" ");

        jButtonEditSuplier.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/edit-24.png"))); // NOI18N
        jButtonEditSuplier.setToolTipText("Vybrať dodávateľa");
        jButtonEditSuplier.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonEditSuplier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditSuplierActionPerformed(evt);
            }
        });

        jLabelCustomer.setText("Pridať odberateľa");

        jLabelCustomerInfo1.setText(" ");

        jLabelCustomerInfo2.setText(" ");

        jButtonEditCustomer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/edit-24.png"))); // NOI18N
        jButtonEditCustomer.setToolTipText("Vybrať odberateľa");
        jButtonEditCustomer.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonEditCustomer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditCustomerActionPerformed(evt);
            }
        });

        jLabelTypeOfWood.setText("Druh dreviny");

        // Placeholder model; continueInit swaps in the shared type model from MainClass.
        jComboBoxTypeOfWood.setModel(new CombosListModel<TypeOfWood>());

        jLabelQualityOfWood.setText("Akosť dreviny");

        jComboBoxQualityOfWood.setModel(new CombosListModel<QualityOfWood>());

        jLabelLength.setText("Dĺžka (m)");

        // Enter in the length field only moves focus to the diameter field; adding happens from
        // the diameter or number field.
        jTextFieldLength.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldLengthKeyPressed(evt);
            }
        });

        jLabelDiameter.setText("Priemer (cm)");

        jTextFieldDiameter.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldDiameterKeyPressed(evt);
            }
        });

        jLabelCubatureText.setText("Objem (m3)");

        jLabelCubatureNumber.setText(" ");

        jLabelNumber.setText("Číslo");

        jTextFieldNumber.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldNumberKeyPressed(evt);
            }
        });

        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);

        // This WoodsTableModel instance is the one continueInit caches as woodsTableModel.
        jTableWoods.setModel(new WoodsTableModel());
        jScrollPane1.setViewportView(jTableWoods);

        jButtonAddWood.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/add-24.png"))); // NOI18N
        jButtonAddWood.setToolTipText("Pridať drevo");
        jButtonAddWood.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonAddWood.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddWoodActionPerformed(evt);
            }
        });

        jButtonDeleteWood.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/remove-24.png"))); // NOI18N
        jButtonDeleteWood.setToolTipText("Odobrať drevo");
        jButtonDeleteWood.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonDeleteWood.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteWoodActionPerformed(evt);
            }
        });

        jButtonEditWood.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/edit-24.png"))); // NOI18N
        jButtonEditWood.setToolTipText("Editovať drevo");
        jButtonEditWood.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonEditWood.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditWoodActionPerformed(evt);
            }
        });

        jButtonOKEditWood.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/ok-24.png"))); // NOI18N
        jButtonOKEditWood.setToolTipText("OK");
        jButtonOKEditWood.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonOKEditWood.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOKEditWoodActionPerformed(evt);
            }
        });

        jButtonCancelEditWood.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/cancel-24.png"))); // NOI18N
        jButtonCancelEditWood.setToolTipText("Zrušiť");
        jButtonCancelEditWood.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonCancelEditWood.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelEditWoodActionPerformed(evt);
            }
        });

        jLabelAllCubatureText.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabelAllCubatureText.setText("Celkový objem:");

        jLabelAllCubatureNumber.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // Starting text of the total; fillThisFrame and the cubature methods overwrite it with the
        // delivery's BigDecimal string.
        jLabelAllCubatureNumber.setText("0.0");

        jButtonShipment.setText("Preprava");
        jButtonShipment.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonShipmentActionPerformed(evt);
            }
        });

        jButtonPDF.setText("Export do PDF");
        jButtonPDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPDFActionPerformed(evt);
            }
        });

        jButtonHTML.setText("Export do HTML");
        jButtonHTML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHTMLActionPerformed(evt);
            }
        });

        jLabelWait.setText(" ");

        jButtonCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/cancel-32.png"))); // NOI18N
        jButtonCancel.setToolTipText("Zrušiť");
        jButtonCancel.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jButtonOK.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pictures/ok-32.png"))); // NOI18N
        jButtonOK.setToolTipText("OK");
        jButtonOK.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("m3");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The horizontal groups place the partner rows at the top, then the input column, a
        // vertical separator and the table with its buttons, and finally the export and OK/Cancel
        // row.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE)
                    .addComponent(jSeparator1, javax.swing.GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE)
                    .addComponent(jLabelSuplierInfo2)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelSuplier)
                        .addGap(18, 18, 18)
                        .addComponent(jLabelSuplierInfo1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 492, Short.MAX_VALUE)
                        .addComponent(jButtonEditSuplier))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabelCustomer)
                                .addGap(18, 18, 18)
                                .addComponent(jLabelCustomerInfo1))
                            .addComponent(jLabelCustomerInfo2))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 494, Short.MAX_VALUE)
                        .addComponent(jButtonEditCustomer))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(jLabelTypeOfWood, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jComboBoxTypeOfWood, 0, 89, Short.MAX_VALUE)
                                .addComponent(jLabelQualityOfWood, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jComboBoxQualityOfWood, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jLabelNumber)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(jTextFieldNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(jLabelCubatureNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabelDiameter, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabelCubatureText, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jTextFieldDiameter, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabelLength, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jTextFieldLength, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(12, 12, 12)
                        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButtonAddWood)
                                .addGap(18, 18, 18)
                                .addComponent(jButtonDeleteWood)
                                .addGap(18, 18, 18)
                                .addComponent(jButtonEditWood)
                                .addGap(18, 18, 18)
                                .addComponent(jButtonOKEditWood)
                                .addGap(18, 18, 18)
                                .addComponent(jButtonCancelEditWood)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 159, Short.MAX_VALUE)
                                .addComponent(jLabelAllCubatureText)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLabelAllCubatureNumber)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel1))
                            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 517, Short.MAX_VALUE)))
                    .addComponent(jSeparator5, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButtonShipment)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonPDF)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonHTML)
                        .addGap(12, 12, 12)
                        .addComponent(jLabelWait)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 200, Short.MAX_VALUE)
                        .addComponent(jButtonCancel)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonOK)))
                .addContainerGap())
        );
        // The vertical groups stack the same blocks: supplier, separator, customer, separator, the
        // inputs beside the table, separator, and the bottom button row.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabelSuplier)
                            .addComponent(jLabelSuplierInfo1))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelSuplierInfo2))
                    .addComponent(jButtonEditSuplier))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 5, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelCustomerInfo1)
                    .addComponent(jButtonEditCustomer)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelCustomer)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelCustomerInfo2)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator3, javax.swing.GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelTypeOfWood)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jComboBoxTypeOfWood, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(11, 11, 11)
                        .addComponent(jLabelQualityOfWood)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jComboBoxQualityOfWood, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(11, 11, 11)
                        .addComponent(jLabelLength)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldLength, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelDiameter)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldDiameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelCubatureText)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelCubatureNumber)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabelNumber)
                            .addComponent(jTextFieldNumber, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel1)
                                .addComponent(jLabelAllCubatureNumber)
                                .addComponent(jLabelAllCubatureText))
                            .addComponent(jButtonAddWood)
                            .addComponent(jButtonDeleteWood)
                            .addComponent(jButtonEditWood)
                            .addComponent(jButtonOKEditWood)
                            .addComponent(jButtonCancelEditWood))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSeparator5, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jButtonOK)
                        .addComponent(jButtonCancel))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabelWait)
                        .addComponent(jButtonShipment)
                        .addComponent(jButtonPDF)
                        .addComponent(jButtonHTML)))
                .addContainerGap())
        );

        // pack sizes the window from the preferred sizes given in the layout above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    
    /**
     * Commits the delivery: ids below zero mark woods added in this window and are set to null
     * before the handover. A delivery whose id is null goes to addDelivery and any other to
     * editDelivery, and then the window is disposed.
     */
    private void jButtonOKActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOKActionPerformed
        //zruší ID všetkým drevám záporne.
        Iterator<AmountOfWood> aows=delivery.getAmountOfWoods().iterator();
        while(aows.hasNext()){
            AmountOfWood aow=aows.next();
            if(aow.getId()<0){
                aow.setId(null);
            }
        }
        
        if(delivery.getId()==null){
            mainFrame.addDelivery(delivery);
        }else{
            mainFrame.editDelivery(delivery);
        }
        dispose();
    }//GEN-LAST:event_jButtonOKActionPerformed

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
        dispose();
    }//GEN-LAST:event_jButtonCancelActionPerformed

    private void jButtonAddWoodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAddWoodActionPerformed
        addWood();
    }//GEN-LAST:event_jButtonAddWoodActionPerformed

    private void jButtonDeleteWoodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonDeleteWoodActionPerformed
        deleteWood();
    }//GEN-LAST:event_jButtonDeleteWoodActionPerformed

    private void jTextFieldLengthKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldLengthKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldDiameter.requestFocusInWindow();
            jTextFieldDiameter.selectAll();
        }
    }//GEN-LAST:event_jTextFieldLengthKeyPressed

    private void jTextFieldDiameterKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiameterKeyPressed
        hittedEnter(evt);
    }//GEN-LAST:event_jTextFieldDiameterKeyPressed

    private void jButtonEditSuplierActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonEditSuplierActionPerformed
        // Passes the current supplier and false, while the customer button passes the customer and
        // true; the chosen partner comes back through choosedBussinessPartner.
        new ChooseBussinessPartnerFrame(mainFrame, this, delivery.getSuplier(), false).setVisible(true);
    }//GEN-LAST:event_jButtonEditSuplierActionPerformed

    private void jButtonEditCustomerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonEditCustomerActionPerformed
        new ChooseBussinessPartnerFrame(mainFrame, this, delivery.getCustomer(), true).setVisible(true);
    }//GEN-LAST:event_jButtonEditCustomerActionPerformed

    private void jButtonEditWoodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonEditWoodActionPerformed
        // Enters edit mode by copying the selected wood into the inputs and disabling the table
        // and the Add, Delete and Edit buttons. The selection cannot change until OK or Cancel
        // runs doAfterEdittingWood.
        int i=jTableWoods.getSelectedRow();
        
        if(i != -1){
            AmountOfWood aow=woodsTableModel.getAmountOfWood(i);
            
            //nastavenie editovaného dreva.
            jTextFieldLength.setText(aow.getSizeOfWood().getLenght().toString());
            jTextFieldDiameter.setText(aow.getSizeOfWood().getDiameter().toString());
            jComboBoxTypeOfWood.setSelectedItem(aow.getTypeOfWood());
            jComboBoxQualityOfWood.setSelectedItem(aow.getQuality());
            // The item's own number is shown in the field, which is why editWood frees that number
            // temporarily before the uniqueness check.
            jTextFieldNumber.setText(aow.getNumber().toString());
            
            //buttony pre editáciu dreva sa zobrazia a buttony Add, Delete a Edit sa zablokujú. A tabuľka je zmrazená.
            jButtonOKEditWood.setVisible(true);
            jButtonCancelEditWood.setVisible(true);
            jButtonAddWood.setEnabled(false);
            jButtonDeleteWood.setEnabled(false);
            jButtonEditWood.setEnabled(false);
            jTableWoods.setEnabled(false);
        }
    }//GEN-LAST:event_jButtonEditWoodActionPerformed

    /**
     * Applies the edit, then leaves edit mode whether or not the input was accepted.
     */
    private void jButtonOKEditWoodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOKEditWoodActionPerformed
        editWood();
        doAfterEdittingWood();
    }//GEN-LAST:event_jButtonOKEditWoodActionPerformed

    private void jButtonCancelEditWoodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelEditWoodActionPerformed
        doAfterEdittingWood();
    }//GEN-LAST:event_jButtonCancelEditWoodActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        afterOpen();
    }//GEN-LAST:event_formWindowOpened

    private void jButtonPDFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonPDFActionPerformed
        // Export does not write a file directly: ShipmentFrame opens first with false for PDF, and
        // its callback to setShipment then calls saveFile.
        new ShipmentFrame(this, delivery.getShipment(), false).setVisible(true);
    }//GEN-LAST:event_jButtonPDFActionPerformed

    private void jButtonHTMLActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHTMLActionPerformed
        new ShipmentFrame(this, delivery.getShipment(), true).setVisible(true);
    }//GEN-LAST:event_jButtonHTMLActionPerformed

    private void jTextFieldNumberKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldNumberKeyPressed
        hittedEnter(evt);
    }//GEN-LAST:event_jTextFieldNumberKeyPressed

    private void jButtonShipmentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonShipmentActionPerformed
        // Passing null makes setShipment store the shipment without exporting anything.
        new ShipmentFrame(this, delivery.getShipment(), null).setVisible(true);
    }//GEN-LAST:event_jButtonShipmentActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonAddWood;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonCancelEditWood;
    private javax.swing.JButton jButtonDeleteWood;
    private javax.swing.JButton jButtonEditCustomer;
    private javax.swing.JButton jButtonEditSuplier;
    private javax.swing.JButton jButtonEditWood;
    private javax.swing.JButton jButtonHTML;
    private javax.swing.JButton jButtonOK;
    private javax.swing.JButton jButtonOKEditWood;
    private javax.swing.JButton jButtonPDF;
    private javax.swing.JButton jButtonShipment;
    private javax.swing.JComboBox<QualityOfWood> jComboBoxQualityOfWood;
    private javax.swing.JComboBox<TypeOfWood> jComboBoxTypeOfWood;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelAllCubatureNumber;
    private javax.swing.JLabel jLabelAllCubatureText;
    private javax.swing.JLabel jLabelCubatureNumber;
    private javax.swing.JLabel jLabelCubatureText;
    private javax.swing.JLabel jLabelCustomer;
    private javax.swing.JLabel jLabelCustomerInfo1;
    private javax.swing.JLabel jLabelCustomerInfo2;
    private javax.swing.JLabel jLabelDiameter;
    private javax.swing.JLabel jLabelLength;
    private javax.swing.JLabel jLabelNumber;
    private javax.swing.JLabel jLabelQualityOfWood;
    private javax.swing.JLabel jLabelSuplier;
    private javax.swing.JLabel jLabelSuplierInfo1;
    private javax.swing.JLabel jLabelSuplierInfo2;
    private javax.swing.JLabel jLabelTypeOfWood;
    private javax.swing.JLabel jLabelWait;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator5;
    /**
     * Its model is the WoodsTableModel set in initComponents. Its enabled flag is false only while
     * a row is being edited, and hittedEnter relies on that.
     */
    private javax.swing.JTable jTableWoods;
    private javax.swing.JTextField jTextFieldDiameter;
    private javax.swing.JTextField jTextFieldLength;
    /**
     * Holds the number for the next or edited wood. It is parsed in addWood and
     * getAmountOfWoodFromInput and rewritten whenever a free number is suggested.
     */
    private javax.swing.JTextField jTextFieldNumber;
    // End of variables declaration//GEN-END:variables
}
