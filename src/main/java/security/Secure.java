/*
 * Hardware-bound activation check for the owner record. check rebuilds an integer hash from the
 * motherboard serial, the CPU identifier and the stored name and e-mail. It accepts only when that
 * hash equals the stored one and the stored hardware ids match the current ones. The
 * package-private helpers read those ids and load or save the owner through OwnerManager, and the
 * two frames call them to register and to activate.
 */
package security;

import entities.Owner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;

import managers.OwnerManager;

public class Secure {
    private Secure(){}
    
    public static boolean check(final EntityManager em){
        Owner owner=getOwnerFromDB(em);
        // On first start with no owner, an empty Owner is added so later saves take the edit path,
        // and the check fails.
        if (owner==null){
            //ak je to prve spustenie programu a neni owner tak ho treba vytvorit
            OwnerManager ownerManager=new OwnerManager(em);
            ownerManager.addOwner(new Owner());
            return false;
        }
        
        String mbId=getMbId();
        String cpuId;
        cpuId=getCpuId();
        
        String name=owner.getName();
        String email=owner.getEmail();
        // createHash already returns an Integer, so this wrapper yields an equal value.
        Integer hash=new Integer(createHash(mbId, cpuId, name, email));        
        
        //ak sa zhoduje hashCode v databaze a zistene vysledky tak OK
        if (owner.getHashCode()==null||owner.getMbId()==null){
            return false;
        }
        else if(!owner.getHashCode().equals(hash)||!owner.getMbId().equals(mbId)||!owner.getCpuId().equals(cpuId)){
            return false;
        }else{
            return true;
        }
    }
    
    //vytvori hashCode z parametrov
    private static Integer createHash(String mbId, String cpuId, String name, String email){
        String salt="SALT_PLACEHOLDER";
        // The salt is split at index 4: its first four characters go before the joined ids, name
        // and e-mail and the rest after. String.hashCode of the whole string is returned, so a
        // valid code must be computed with exactly this order.
        String hash=salt.substring(0, 4);
        hash=hash+mbId;
        hash=hash+cpuId;
        hash=hash+name;
        hash=hash+email;
        hash=hash+salt.substring(4);
        return hash.hashCode();
    }
    
    //vrati seriove cislo zakladnej dosky
    static String getMbId(){
        String result="";
        try{
            // The WMI query is written to a temporary .vbs file and run with cscript, which ties
            // this lookup to Windows; the file is deleted when the JVM exits.
            File file=File.createTempFile("idofcomp", ".vbs");
            file.deleteOnExit();
            FileWriter fw=new FileWriter(file);
            String vbs="Set objWMIService = GetObject(\"winmgmts:\\\\.\\root\\cimv2\")\n"
                    + "Set colItems = objWMIService.ExecQuery _ \n"
                    + "   (\"Select * from Win32_BaseBoard\") \n"
                    + "For Each objItem in colItems \n"
                    + "    Wscript.Echo objItem.SerialNumber \n"
                    + "    exit for  ' do the first cpu only! \n"
                    + "Next \n";
            fw.write(vbs);
            fw.close();
            // //NoLogo suppresses cscript's banner so that only the echoed serial number is read.
            Process p=Runtime.getRuntime().exec(new String[]{"cscript", "//NoLogo", file.getPath()});
            BufferedReader input=new BufferedReader(
                    new InputStreamReader(p.getInputStream()));
            String line;
            // Output lines are joined without separators and trimmed. On any failure the error is
            // shown in a dialog and whatever was read so far, possibly nothing, is returned.
            while((line=input.readLine()) !=null){
                result=result+line;
            }
            input.close();
        }catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
        return result.trim();
    }
    
    static String getCpuId(){
        // Returns null where the variable is not set.
        return System.getenv("PROCESSOR_IDENTIFIER");
    }
    
    static Owner getOwnerFromDB(EntityManager em){
        OwnerManager ownerManager=new OwnerManager(em);
        return ownerManager.getOwner();
    }
    
    static void insertOwnerToDB(EntityManager em, Owner owner){
        OwnerManager ownerManager=new OwnerManager(em);
        // Chooses add or edit by whether an owner already exists, so calls after the first edit
        // rather than add.
        if (getOwnerFromDB(em)==null){
            ownerManager.addOwner(owner);
        }else{
            ownerManager.editOwner(owner);
        }
    }
}
