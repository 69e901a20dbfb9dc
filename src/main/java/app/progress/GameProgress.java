/*
 * Holds a word game's progress (best scores per word length, caps, option flags, flag arrays and
 * word lists) and reads word data from asset files. loadCsv decrypts a '|'-separated asset and
 * sorts its lines by length into the caller's lists, and loadWordList copies plain asset lines
 * into a list. saveGame turns the state into one '#'-separated string and stores it encrypted in a
 * file under external storage (when mounted) and in the gameValues preference. loadGame reads the
 * file first, falls back to the preference, and parses the same layout back into the fields. The
 * cap fields have to be filled before loadGame, because it clamps scores and filters saved entries
 * against them.
 */
package app.progress;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;

import com.welrania.wordsmart.App;
import com.welrania.wordsmart.GameActivity;

import logging.LogHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * One instance carries both persisted progress and word data from assets; only the fields that
 * saveGame writes into its string are persisted by this class.
 */
public class GameProgress {

    public AssetManager assets;
    public int versionCode;
    public String savedGame;
	/**
	 * Filled only by the constructor; each entry is a number, a '|' and a run of letters.
	 */
	public ArrayList<String> letterGroups = new ArrayList<String>();
    /**
     * Best scores for word lengths 5 to 12. updateBest writes the bestNormal set for type 'N' and
     * the bestAlt set for any other type, and loadGame clamps each one to the matching capN.
     */
    public int bestNormal5 = 0;
    public int bestNormal6 = -1;
    public int bestNormal7 = -1;
    public int bestNormal8 = -1;
    public int bestNormal9 = -1;
    public int bestNormal10 = -1;
    public int bestNormal11 = -1;
    public int bestNormal12 = -1;
    public int bestAlt5 = -1;
    public int bestAlt6 = -1;
    public int bestAlt7 = -1;
    public int bestAlt8 = -1;
    public int bestAlt9 = -1;
    public int bestAlt10 = -1;
    public int bestAlt11 = -1;
    public int bestAlt12 = -1;
    /**
     * Upper bound of difficulty for each id 5 to 12. They start at 0 and no method here sets them,
     * so callers must fill them before loadGame: with cap7 still 0, a saved bestNormal7 of 4 loads
     * as 0 and every saved entry with id 7 is dropped.
     */
    public int cap5 = 0;
    public int cap6 = 0;
    public int cap7 = 0;
    public int cap8 = 0;
    public int cap9 = 0;
    public int cap10 = 0;
    public int cap11 = 0;
    public int cap12 = 0;
    /**
     * Eight flags saved after the sixteen best scores in section 0 of the save string.
     */
    public boolean option1 = false;
    public boolean option2 = false;
    public boolean option3 = false;
    public boolean option4 = false;
    public boolean option5 = false;
    public boolean option6 = false;
    public boolean option7 = false;
    public boolean option8 = false;
	public String lastMessage = "";
	
	// Flag groups that are saved and restored with the game
	public boolean[] boolsSix = new boolean[6];
	/**
	 * The lengths of these six arrays (6, 4, 2, 3, 2, 2) fix how many tokens loadGame reads from
	 * sections 1 to 6. Changing a length changes the saved layout, so older saves would no longer
	 * parse in step.
	 */
	public boolean[] boolsFour = new boolean[4];
	public boolean[] boolsTwo = new boolean[2];
	public boolean[] boolsThree = new boolean[3];
	public boolean[] boolsPairA = new boolean[2];
	public boolean[] boolsPairB = new boolean[2];
	
	public int[] levelTypes = {1,2,3,4,5,9};

	public List<String> wordBatch1 = new ArrayList<String>();
	/**
	 * Saved as section 7, joined by commas. Items must not contain ',' or '#', and a list holding
	 * only the item EMPTY is treated as absent on load.
	 */
	public List<String> wordBatch2 = new ArrayList<String>();
	/**
	 * Items start with 'id|difficulty|'. On load only items whose difficulty lies in 1 to the cap
	 * of their id (5 to 12) are kept; they are saved comma-joined, so they must not contain ','.
	 */
	public List<String> wordBatch3 = new ArrayList<String>();
	public List<String> wordBatch4 = new ArrayList<String>();
	public List<String> wordBatch5 = new ArrayList<String>();
	public List<String> wordBatch6 = new ArrayList<String>();
	public List<String> wordBatch7 = new ArrayList<String>();
	public List<String> wordBatch8 = new ArrayList<String>();
	public List<String> wordBatch9 = new ArrayList<String>();
	public List<String> wordBatch10 = new ArrayList<String>();
	public List<String> wordBatch11 = new ArrayList<String>();
	public List<String> wordBatch12 = new ArrayList<String>();
	public List<String> wordBatch13 = new ArrayList<String>();
	public List<String> wordBatch14 = new ArrayList<String>();
	public List<String> wordBatch15 = new ArrayList<String>();
	public List<String> wordBatch16 = new ArrayList<String>();
	public List<String> wordBatch17 = new ArrayList<String>();
	public List<String> wordBatch18 = new ArrayList<String>();
	public List<String> wordBatch19 = new ArrayList<String>();
	public List<String> wordBatch20 = new ArrayList<String>();
	public List<String> wordBatch21 = new ArrayList<String>();
	public List<String> wordBatch22 = new ArrayList<String>();
	public List<String> wordBatch23 = new ArrayList<String>();
	public List<String> wordBatch24 = new ArrayList<String>();
	public List<String> wordBatch25 = new ArrayList<String>();
	public List<String> wordBatch26 = new ArrayList<String>();
	public List<String> wordBatch27 = new ArrayList<String>();
	public List<String> wordBatch28 = new ArrayList<String>();
	public List<String> wordBatch29 = new ArrayList<String>();
	public List<String> wordBatch30 = new ArrayList<String>();
	public List<String> wordBatch31 = new ArrayList<String>();
	public List<String> wordBatch32 = new ArrayList<String>();
	public List<String> wordBatch33 = new ArrayList<String>();
	public List<String> wordBatch34 = new ArrayList<String>();
	public List<String> wordBatch35 = new ArrayList<String>();
	public List<String> wordBatch36 = new ArrayList<String>();
	public List<String> wordBatch37 = new ArrayList<String>();
	public List<String> wordBatch38 = new ArrayList<String>();
	public List<String> wordBatch39 = new ArrayList<String>();
	public List<String> wordBatch40 = new ArrayList<String>();
	public List<String> wordBatch41 = new ArrayList<String>();
	public List<String> wordBatch42 = new ArrayList<String>();
	public List<String> wordBatch43 = new ArrayList<String>();
	public List<String> wordBatch44 = new ArrayList<String>();
	public List<String> wordBatch45 = new ArrayList<String>();
	public List<String> wordBatch46 = new ArrayList<String>();
	public List<String> wordBatch47 = new ArrayList<String>();
	public List<String> wordBatch48 = new ArrayList<String>();
	public List<String> wordBatch49 = new ArrayList<String>();
	public List<String> wordBatch50 = new ArrayList<String>();
	public List<String> wordBatch51 = new ArrayList<String>();
	public List<String> wordBatch52 = new ArrayList<String>();
	public List<String> wordBatch53 = new ArrayList<String>();
	public List<String> wordBatch54 = new ArrayList<String>();
	public List<String> wordBatch55 = new ArrayList<String>();
	public List<String> wordBatch56 = new ArrayList<String>();
	public List<String> wordBatch57 = new ArrayList<String>();
	public List<String> wordBatch58 = new ArrayList<String>();
	public List<String> wordBatch59 = new ArrayList<String>();
	public List<String> wordBatch60 = new ArrayList<String>();
	public List<String> wordBatch61 = new ArrayList<String>();
	public List<String> wordBatch62 = new ArrayList<String>();
	public List<String> wordBatch63 = new ArrayList<String>();
	public List<String> wordBatch64 = new ArrayList<String>();
	public List<String> wordBatch65 = new ArrayList<String>();
	public List<String> wordBatch66 = new ArrayList<String>();
	public List<String> wordBatch67 = new ArrayList<String>();
	public List<String> wordBatch68 = new ArrayList<String>();
	public List<String> wordBatch69 = new ArrayList<String>();
	public List<String> wordBatch70 = new ArrayList<String>();
	public List<String> wordBatch71 = new ArrayList<String>();
	public List<String> wordBatch72 = new ArrayList<String>();
	public List<String> wordBatch73 = new ArrayList<String>();
	public List<String> wordBatch74 = new ArrayList<String>();
	public List<String> wordBatch75 = new ArrayList<String>();
	public List<String> wordBatch76 = new ArrayList<String>();
	public List<String> wordBatch77 = new ArrayList<String>();
	public List<String> wordBatch78 = new ArrayList<String>();
	public List<String> wordBatch79 = new ArrayList<String>();
	public List<String> wordBatch80 = new ArrayList<String>();
	public List<String> wordBatch81 = new ArrayList<String>();
	public List<String> wordBatch82 = new ArrayList<String>();
	public List<String> wordBatch83 = new ArrayList<String>();
	public List<String> wordBatch84 = new ArrayList<String>();
	public List<String> wordBatch85 = new ArrayList<String>();
	public List<String> wordBatch86 = new ArrayList<String>();
	public List<String> wordBatch87 = new ArrayList<String>();
	public List<String> wordBatch88 = new ArrayList<String>();
	public List<String> wordBatch89 = new ArrayList<String>();
	public List<String> wordBatch90 = new ArrayList<String>();
	public List<String> wordBatch91 = new ArrayList<String>();
	public List<String> wordBatch92 = new ArrayList<String>();
	public List<String> wordBatch93 = new ArrayList<String>();
	public List<String> wordBatch94 = new ArrayList<String>();
	public List<String> wordBatch95 = new ArrayList<String>();
	
	public int batchTotal = 0;	

	public List<String> games = new ArrayList<String>();
	public List<String> words3 = new ArrayList<String>();
	public List<String> words4 = new ArrayList<String>();
	public List<String> words5 = new ArrayList<String>();
	public List<String> words6 = new ArrayList<String>();
	public List<String> words7 = new ArrayList<String>();
	public List<String> words8 = new ArrayList<String>();
	public List<String> words9 = new ArrayList<String>();
	public List<String> words10 = new ArrayList<String>();
	public List<String> words11 = new ArrayList<String>();
	public List<String> words12 = new ArrayList<String>();
	public List<String> filteredCategories0 = new ArrayList<String>();
	public List<String> filteredCategories1 = new ArrayList<String>();
	public List<String> filteredCategories2 = new ArrayList<String>();
	public List<String> filteredCategories3 = new ArrayList<String>();
	public List<String> filteredCategories4 = new ArrayList<String>();
	public List<String> filteredCategories5 = new ArrayList<String>();
	public List<String> filteredCategories6 = new ArrayList<String>();
	public List<String> filteredCategories7 = new ArrayList<String>();
	public List<String> filteredCategories8 = new ArrayList<String>();
	public List<String> filteredCategories9 = new ArrayList<String>();
	public List<String> advancedCategories0 = new ArrayList<String>();
	public List<String> advancedCategories1 = new ArrayList<String>();
	public List<String> advancedCategories2 = new ArrayList<String>();
	public List<String> advancedCategories3 = new ArrayList<String>();
	public List<String> advancedCategories4 = new ArrayList<String>();
	public List<String> advancedCategories5 = new ArrayList<String>();
	public List<String> advancedCategories6 = new ArrayList<String>();
	public List<String> advancedCategories7 = new ArrayList<String>();
	public List<String> advancedCategories8 = new ArrayList<String>();
	public List<String> advancedCategories9 = new ArrayList<String>();
	public List<String> normalAntonyms0 = new ArrayList<String>();
	public List<String> normalAntonyms1 = new ArrayList<String>();
	public List<String> normalAntonyms2 = new ArrayList<String>();
	public List<String> normalAntonyms3 = new ArrayList<String>();
	public List<String> normalAntonyms4 = new ArrayList<String>();
	public List<String> normalAntonyms5 = new ArrayList<String>();
	public List<String> normalAntonyms6 = new ArrayList<String>();
	public List<String> normalAntonyms7 = new ArrayList<String>();
	public List<String> normalAntonyms8 = new ArrayList<String>();
	public List<String> normalAntonyms9 = new ArrayList<String>();
	public List<String> advancedAntonyms0 = new ArrayList<String>();
	public List<String> advancedAntonyms1 = new ArrayList<String>();
	public List<String> advancedAntonyms2 = new ArrayList<String>();
	public List<String> advancedAntonyms3 = new ArrayList<String>();
	public List<String> advancedAntonyms4 = new ArrayList<String>();
	public List<String> advancedAntonyms5 = new ArrayList<String>();
	public List<String> advancedAntonyms6 = new ArrayList<String>();
	public List<String> advancedAntonyms7 = new ArrayList<String>();
	public List<String> advancedAntonyms8 = new ArrayList<String>();
	public List<String> advancedAntonyms9 = new ArrayList<String>();
	public List<String> homophones0 = new ArrayList<String>();
	public List<String> homophones1 = new ArrayList<String>();
	public List<String> homophones2 = new ArrayList<String>();
	public List<String> homophones3 = new ArrayList<String>();
	public List<String> homophones4 = new ArrayList<String>();
	public List<String> homophones5 = new ArrayList<String>();
	public List<String> homophones6 = new ArrayList<String>();
	public List<String> homophones7 = new ArrayList<String>();
	public List<String> homophones8 = new ArrayList<String>();
	public List<String> homophones9 = new ArrayList<String>();

	public int timeLimit1;
	public int timeLimit2;
	public int timeLimit3;
	public int timeLimit4;
	public int timeLimit5;
	public int timeLimit6;
	public int timeLimit7;
	public int timeLimit8;
	
	/**
	 * Entries have the form id|difficulty|group|table|words, where words is a comma list read by
	 * findWords. Because of those commas, saveGame joins entries with ';' rather than ','.
	 */
	public List<String> wordListL = new ArrayList<String>();
	
	public boolean loaded = false;
	/**
	 * Decrypts the asset pFileName and sorts each line into the list for the length in its fourth '|'
	 * field. Lines are appended and the lists are never cleared, so calling this twice duplicates
	 * every word.
	 */
	public final boolean loadCsv (AssetManager aManager, String pFileName, ArrayList<String> lWords3, ArrayList<String> lWords4, ArrayList<String> lWords5, ArrayList<String> lWords6, ArrayList<String> lWords7, ArrayList<String> lWords8, ArrayList<String> lWords9, ArrayList<String> lWords10, ArrayList<String> lWords11, ArrayList<String> lWords12) {
		
		
		// The key is built only from keyNumber and keyPrefix, so changing either stops the
		// existing asset from decrypting. keyNumber needs at least three decimal digits, or the
		// substring calls below throw.
		String code1 = Integer.toString(keyNumber);
		byte[] asciiX = "!".getBytes();
		InputStream is = null;

	
        try {
			is = aManager.open(pFileName);
		} catch (IOException e) {
			// A missing asset returns false before any target list is touched.
			return false;
		}
		
		String code5 = Integer.toString(keyNumber);
		String code6 = "Jss" + code5.substring(0,1)+"st"+keyPrefix;
		String code7 = code1.substring(0,2);
		
		String code9 = new String(asciiX);
		String code = Integer.toString(keyNumber);
		// The digits after the second are parsed as an int, so leading zeros there are dropped
		// before the value goes back into the key.
		int code10 = Integer.parseInt(code.substring(2));
		String code12 = "CO"+Integer.toString(code10)+"l";
        
		// AES accepts only 16-, 24- or 32-byte keys; a key of another length makes init throw
		// InvalidKeyException, which returns false below.
		byte[] byteKey = (code6+code7+code9+code12).getBytes();

		SecretKeySpec skc = new SecretKeySpec(byteKey, "AES");
		
        Cipher cf = null;
		try {
			// Plain "AES" uses the provider's default mode and padding, which have to match how
			// the asset was encrypted.
			cf = Cipher.getInstance("AES");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
			return false;
		} catch (NoSuchPaddingException e1) {
			e1.printStackTrace();
			return false;
		}
		try {
			cf.init(Cipher.DECRYPT_MODE, skc);
		} catch (InvalidKeyException e1) {
			e1.printStackTrace();
			return false;
		}
        // Decryption runs as the reader pulls bytes. An IOException while reading returns false
        // before any line reaches the target lists, because lines are gathered first and sorted
        // afterwards.
        CipherInputStream cis = new CipherInputStream(is, cf);
        List<String> lines = new ArrayList<String>(); 
        // Bytes are decoded with the platform default charset.
        InputStreamReader fis  = new InputStreamReader(cis);
        BufferedReader reader = new BufferedReader(fis);
        try {
			String line = null;
			while ((line = reader.readLine()) != null) {
				  lines.add(line);
				 }

			 // Lengths outside 3 to 12 are skipped. Only IOException is caught, so a line with
			 // fewer than four fields or a non-numeric fourth field throws out of this method
			 // after earlier lines were already added. Example: 'a|b|c|7' goes to lWords7.
			 for (int linecount =0; linecount < lines.size();linecount++) {
	        	String sBuffer = lines.get(linecount);
	        	String[] tokenDetails = sBuffer.split("\\|");
				switch (Integer.parseInt(tokenDetails[3])) {
					case 3 : lWords3.add(sBuffer);
							 break;
					case 4 : lWords4.add(sBuffer);
						     break;
					case 5 : lWords5.add(sBuffer);
						 	 break;	
					case 6 : lWords6.add(sBuffer);
		 			 		 break;	
					case 7 : lWords7.add(sBuffer);
		 			 		 break;	
					case 8 : lWords8.add(sBuffer);
		 			 	 	 break;	
					case 9 : lWords9.add(sBuffer);
	  		 			 	 break;	
					case 10: lWords10.add(sBuffer);
			 			 	 break;	
					case 11: lWords11.add(sBuffer);
			 			 	 break;	
					case 12: lWords12.add(sBuffer);
		 			 		 break;	
				}
	        }
		} catch (IOException e1) {
			e1.printStackTrace();
			return false;
		}
        try {
			// Closing the cipher stream also closes the asset stream beneath it.
			cis.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}		
		return true;
	}

    /**
     * Returns section 10 of the save, the four values saveGame appended from its parameters (e.g.
     * 'true,false,2,true'). When no save exists it returns an empty string and leaves every field
     * unchanged.
     */
    public String loadGame(SharedPreferences pref) {


        String input_string = "";
        // The external file is tried first. The preference is read only when reading the file
        // throws one of the four caught exceptions, or yields an empty string, or storage is not
        // mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                String path = Environment.getExternalStorageDirectory().toString();
                File folder = new File(path + "/wsmart");
                File file = new File(folder, "game.dat");

                input_string = SaveCrypto.decryptFile(file);
            } catch (InvalidKeyException e1) {
                String temp = pref.getString("gameValues","");
                if (!temp.isEmpty()) {
                    input_string = SaveCrypto.decrypt(temp);
                }
            } catch (NoSuchAlgorithmException ex) {
                String temp = pref.getString("gameValues","");
                if (!temp.isEmpty()) {
                    input_string = SaveCrypto.decrypt(temp);
                }
            } catch (NoSuchPaddingException ex) {
                String temp = pref.getString("gameValues", "");
                if (!temp.isEmpty()) {
                    input_string = SaveCrypto.decrypt(temp);
                }
            } catch (IOException ex) {
                String temp = pref.getString("gameValues", "");
                if (!temp.isEmpty()) {
                    input_string = SaveCrypto.decrypt(temp);
                }
            }
            // Handles the case where decryptFile returned without throwing but produced an empty
            // string.
            if (input_string.isEmpty()) {
                String temp = pref.getString("gameValues","");
                if (!temp.isEmpty()) input_string = SaveCrypto.decrypt(temp);
            }
        } else {
            String temp = pref.getString("gameValues","");
            if (!temp.isEmpty()) input_string = SaveCrypto.decrypt(temp);
        }

        // With nothing saved in either place, the method returns before any field is touched, so
        // construction defaults remain.
        if (input_string.isEmpty()) {
            return input_string;
        }

        String delims = "#";
        StringTokenizer subSetTokenizer;
        List<String> subSets = new ArrayList<String>();
        // StringTokenizer skips empty tokens, so '##' collapses into one separator. For this
        // reason saveGame writes EMPTY for empty lists, which keeps sections 7 to 10 at fixed
        // indexes; a save with fewer than 11 sections throws IndexOutOfBoundsException below.
        StringTokenizer st = new StringTokenizer(input_string,delims);
        while(st.hasMoreTokens()) {
            subSets.add(st.nextToken());
        }

        String delimsGroup = ",";
        StringTokenizer stGroup = new StringTokenizer(subSets.get(0),delimsGroup);

        // Section 0 holds 24 comma tokens: 16 ints (bestNormal5 to 12, then bestAlt5 to 12)
        // followed by 8 booleans, in the exact order saveGame writes them. A missing token or a
        // non-integer throws uncaught, and fields assigned before the failure keep their new
        // values.
        bestNormal5 = Integer.parseInt(stGroup.nextToken());
        bestNormal6 = Integer.parseInt(stGroup.nextToken());
        bestNormal7 = Integer.parseInt(stGroup.nextToken());
        bestNormal8 = Integer.parseInt(stGroup.nextToken());
        bestNormal9 = Integer.parseInt(stGroup.nextToken());
        bestNormal10 = Integer.parseInt(stGroup.nextToken());
        bestNormal11 = Integer.parseInt(stGroup.nextToken());
        bestNormal12 = Integer.parseInt(stGroup.nextToken());
        bestAlt5 = Integer.parseInt(stGroup.nextToken());
        bestAlt6 = Integer.parseInt(stGroup.nextToken());
        bestAlt7 = Integer.parseInt(stGroup.nextToken());
        bestAlt8 = Integer.parseInt(stGroup.nextToken());
        bestAlt9 = Integer.parseInt(stGroup.nextToken());
        bestAlt10 = Integer.parseInt(stGroup.nextToken());
        bestAlt11 = Integer.parseInt(stGroup.nextToken());
        bestAlt12 = Integer.parseInt(stGroup.nextToken());

        // parseBoolean yields true only for 'true' in any case; other text gives false rather than
        // failing.
        option1 = Boolean.parseBoolean(stGroup.nextToken());
        option2 = Boolean.parseBoolean(stGroup.nextToken());
        option3 = Boolean.parseBoolean(stGroup.nextToken());
        option4 = Boolean.parseBoolean(stGroup.nextToken());
        option5 = Boolean.parseBoolean(stGroup.nextToken());
        option6 = Boolean.parseBoolean(stGroup.nextToken());
        option7 = Boolean.parseBoolean(stGroup.nextToken());
        option8 = Boolean.parseBoolean(stGroup.nextToken());

        // Clamps each loaded best score to its cap; for example, bestNormal8 saved as 12 with cap8
        // = 10 loads as 10. Values at or below the cap, including -1, are kept.
        if (bestNormal5 > cap5) bestNormal5 = cap5;
        if (bestAlt5 > cap5) bestAlt5 = cap5;
        if (bestNormal6 > cap6) bestNormal6 = cap6;
        if (bestAlt6 > cap6) bestAlt6 = cap6;
        if (bestNormal7 > cap7) bestNormal7 = cap7;
        if (bestAlt7 > cap7) bestAlt7 = cap7;
        if (bestNormal8 > cap8) bestNormal8 = cap8;
        if (bestAlt8 > cap8) bestAlt8 = cap8;
        if (bestNormal9 > cap9) bestNormal9 = cap9;
        if (bestAlt9 > cap9) bestAlt9 = cap9;
        if (bestNormal10 > cap10) bestNormal10 = cap10;
        if (bestAlt10 > cap10) bestAlt10 = cap10;
        if (bestNormal11 > cap11) bestNormal11 = cap11;
        if (bestAlt11 > cap11) bestAlt11 = cap11;
        if (bestNormal12 > cap12) bestNormal12 = cap12;
        if (bestAlt12 > cap12) bestAlt12 = cap12;

        // Each flag section is read for exactly as many tokens as its array holds; extra tokens
        // are ignored and missing ones throw NoSuchElementException.
        StringTokenizer stGroup2 = new StringTokenizer(subSets.get(1),delimsGroup);
        for (int i = 0; i < boolsSix.length; i++) {
            boolsSix[i] = Boolean.parseBoolean(stGroup2.nextToken());
        }
        StringTokenizer stGroup3 = new StringTokenizer(subSets.get(2),delimsGroup);
        for (int i = 0; i < boolsFour.length; i++) {
            boolsFour[i] = Boolean.parseBoolean(stGroup3.nextToken());
        }
        StringTokenizer stGroup4 = new StringTokenizer(subSets.get(3),delimsGroup);
        for (int i = 0; i < boolsTwo.length; i++) {
            boolsTwo[i] = Boolean.parseBoolean(stGroup4.nextToken());
        }
        StringTokenizer stGroup5 = new StringTokenizer(subSets.get(4),delimsGroup);
        for (int i = 0; i < boolsThree.length; i++) {
            boolsThree[i] = Boolean.parseBoolean(stGroup5.nextToken());
        }
        StringTokenizer stGroup6 = new StringTokenizer(subSets.get(5),delimsGroup);
        for (int i = 0; i < boolsPairA.length; i++) {
            boolsPairA[i] = Boolean.parseBoolean(stGroup6.nextToken());
        }
        StringTokenizer stGroup7 = new StringTokenizer(subSets.get(6),delimsGroup);
        for (int i = 0; i < boolsPairB.length; i++) {
            boolsPairB[i] = Boolean.parseBoolean(stGroup7.nextToken());
        }

        // The comparison ignores case. When the section is the marker, wordBatch2 keeps whatever
        // it held before the call; otherwise it is replaced by the saved items.
        if (!subSets.get(7).equalsIgnoreCase("EMPTY")) {
            StringTokenizer stL = new StringTokenizer(subSets.get(7),delimsGroup);
            wordBatch2.clear();
            while (stL.hasMoreTokens()) {
                wordBatch2.add(stL.nextToken());
            }
        }
        if (!subSets.get(8).equalsIgnoreCase("EMPTY")) {
            boolean validID = false;
            StringTokenizer stL = new StringTokenizer(subSets.get(8),delimsGroup);
            // Cleared before filtering, so saved entries that fail validation are lost rather than
            // replaced by older contents.
            wordBatch3.clear();
            while (stL.hasMoreTokens()) {
                String cal = stL.nextToken();
                subSetTokenizer = new StringTokenizer(cal,"|");
                // Each entry starts with id and difficulty. It is kept only if id is 5 to 12 and 1
                // <= difficulty <= that id's cap. With cap9 = 4, '9|4|...' is kept, while
                // '9|5|...' and '4|1|...' are dropped.
                int id = Integer.parseInt(subSetTokenizer.nextToken());
                int difficulty = Integer.parseInt(subSetTokenizer.nextToken());
                validID = false;
                switch (id) {
                    case 5: if (difficulty >= 1 && difficulty <= cap5) {
                        validID = true;
                    }; break;
                    case 6: if (difficulty >= 1 && difficulty <= cap6) {
                        validID = true;
                    }; break;
                    case 7: if (difficulty >= 1 && difficulty <= cap7) {
                        validID = true;
                    }; break;
                    case 8: if (difficulty >= 1 && difficulty <= cap8) {
                        validID = true;
                    }; break;
                    case 9: if (difficulty >= 1 && difficulty <= cap9) {
                        validID = true;
                    }; break;
                    case 10: if (difficulty >= 1 && difficulty <= cap10) {
                        validID = true;
                    }; break;
                    case 11: if (difficulty >= 1 && difficulty <= cap11) {
                        validID = true;
                    }; break;
                    case 12: if (difficulty >= 1 && difficulty <= cap12) {
                        validID = true;
                    }; break;
                }

                if (validID) {
                    wordBatch3.add(cal);
                }
            }
        }
        if (!subSets.get(9).equalsIgnoreCase("EMPTY")) {
            boolean validID = false;
            // Split on ';' because wordListL entries carry comma-separated words in their fifth
            // field; the validation matches the wordBatch3 rules above.
            StringTokenizer stL = new StringTokenizer(subSets.get(9),";");
            wordListL.clear();
            while (stL.hasMoreTokens()) {
                String cal = stL.nextToken();
                subSetTokenizer = new StringTokenizer(cal,"|");
                int id = Integer.parseInt(subSetTokenizer.nextToken());
                int difficulty = Integer.parseInt(subSetTokenizer.nextToken());
                validID = false;
                switch (id) {
                    case 5: if (difficulty >= 1 && difficulty <= cap5) {
                        validID = true;
                    }; break;
                    case 6: if (difficulty >= 1 && difficulty <= cap6) {
                        validID = true;
                    }; break;
                    case 7: if (difficulty >= 1 && difficulty <= cap7) {
                        validID = true;
                    }; break;
                    case 8: if (difficulty >= 1 && difficulty <= cap8) {
                        validID = true;
                    }; break;
                    case 9: if (difficulty >= 1 && difficulty <= cap9) {
                        validID = true;
                    }; break;
                    case 10: if (difficulty >= 1 && difficulty <= cap10) {
                        validID = true;
                    }; break;
                    case 11: if (difficulty >= 1 && difficulty <= cap11) {
                        validID = true;
                    }; break;
                    case 12: if (difficulty >= 1 && difficulty <= cap12) {
                        validID = true;
                    }; break;
                }

                if (validID) {
                    wordListL.add(cal);
                }
            }
        }
        // Section 10 is the last one saveGame writes. Splitting its four comma values is left to
        // the caller.
        return subSets.get(10);
    }

    /**
     * Writes the state in the layout loadGame expects, with the four parameters appended as the
     * final section for the next loadGame to return. Returns true once the preference is
     * committed.
     */
    public boolean saveGame(Context pContext, boolean pManual, boolean pSound, int pTheme, boolean pLocalRot) {
        App app = (App) pContext.getApplicationContext();

        // Section 0 is 16 best scores then 8 options, comma-separated and closed by '#'; this
        // order must match the parse order in loadGame.
        String save = bestNormal5 + "," + bestNormal6 + "," + bestNormal7+ "," + bestNormal8+ "," + bestNormal9+ "," + bestNormal10+ "," + bestNormal11+ "," + bestNormal12+ ","
                + bestAlt5 + "," + bestAlt6 + "," + bestAlt7+ "," + bestAlt8+ "," + bestAlt9+ "," + bestAlt10+ "," + bestAlt11+ "," + bestAlt12+ ","
                + option1 + "," + option2 + "," + option3+ "," + option4+ "," + option5+ "," + option6+ "," + option7+ "," + option8+ "#";
        // Each flag array becomes one section, with commas between items and '#' after the last. A
        // zero-length array would write nothing at all and shift every later section.
        for (int i = 0; i < boolsSix.length; i++) {
            if (i != boolsSix.length-1) {
                save = save + boolsSix[i] + ",";
            } else {
                save = save + boolsSix[i] + "#";
            }
        }
        for (int i = 0; i < boolsFour.length; i++) {
            if (i != boolsFour.length-1) {
                save = save + boolsFour[i] + ",";
            } else {
                save = save + boolsFour[i] + "#";
            }
        }
        for (int i = 0; i < boolsTwo.length; i++) {
            if (i != boolsTwo.length-1) {
                save = save + boolsTwo[i] + ",";
            } else {
                save = save + boolsTwo[i] + "#";
            }
        }
        for (int i = 0; i < boolsThree.length; i++) {
            if (i != boolsThree.length-1) {
                save = save + boolsThree[i] + ",";
            } else {
                save = save + boolsThree[i] + "#";
            }
        }
        for (int i = 0; i < boolsPairA.length; i++) {
            if (i != boolsPairA.length-1) {
                save = save + boolsPairA[i] + ",";
            } else {
                save = save + boolsPairA[i] + "#";
            }
        }
        for (int i = 0; i < boolsPairB.length; i++) {
            if (i != boolsPairB.length-1) {
                save = save + boolsPairB[i] + ",";
            } else {
                save = save + boolsPairB[i] + "#";
            }
        }
        // An empty list writes the EMPTY marker so its section still fills its slot. A bare '#'
        // would vanish when StringTokenizer skips the empty token on load.
        if (wordBatch2.isEmpty()) {
            save = save + "EMPTY" + "#";
        } else {
            for (int i = 0; i < wordBatch2.size(); i++) {

                if (i != wordBatch2.size()-1) {
                    save = save + wordBatch2.get(i) + ",";
                } else {
                    save = save + wordBatch2.get(i) + "#";
                }
            }
        }
        if (wordBatch3.isEmpty()) {
            save = save + "EMPTY" + "#";
        } else {
            for (int i = 0; i < wordBatch3.size(); i++) {

                if (i != wordBatch3.size()-1) {
                    save = save + wordBatch3.get(i) + ",";
                } else {
                    save = save + wordBatch3.get(i) + "#";
                }
            }
        }
        if (wordListL.isEmpty()) {
            save = save + "EMPTY" + "#";
        } else {
            // Joined with ';' because each entry may contain commas in its word list.
            for (int i = 0; i < wordListL.size(); i++) {

                if (i != wordListL.size()-1) {
                    save = save + wordListL.get(i) + ";";
                } else {
                    save = save + wordListL.get(i) + "#";
                }
            }
        }
        // Section 10 carries the caller's settings, for example 'true,false,2,true#'.
        save = save + pManual + "," + pSound + "," + pTheme+"," + pLocalRot + "#";
        try {
            boolean isSDPresent = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            // The file is written only when external storage is mounted, and any existing file is
            // deleted first. Any exception here is swallowed, so the preference copy below is
            // still written.
            if (isSDPresent) {
                String path = Environment.getExternalStorageDirectory().toString();
                File folder = new File(path+"/wsmart");
                // mkdirs creates the wsmart folder when needed. Its result is not checked, and a
                // failure shows up in the write and is swallowed.
                folder.mkdirs();
                File file = new File(folder, "game.dat");
                if (file.exists()) file.delete();
                SaveCrypto.encryptToFile(save,file);
            }
        } catch (Exception e) {
        }

        // The preference copy is always written, which gives loadGame its fallback. commit()
        // writes synchronously before the method returns.
        String saveTo =  SaveCrypto.encrypt(save);
        SharedPreferences.Editor editor = app.prefs.edit();
        editor.putString("gameValues", saveTo);
        editor.commit();
        return true;
    }

	/**
	 * Passes the text of a string resource to the account client when signed in
	 */
	public static void logMessage(Context pContext, int pMsg) {
		if (GameActivity.signedIn == true) {
			// getString resolves pMsg as a resource id, so it must name a string resource.
			GameActivity.accountClient.log(pContext.getString(pMsg));
		}

	}		
    /**
     * Used to build the asset key in loadCsv; the constructor sets the same values again.
     */
    public int keyNumber = 130;
    public String keyPrefix = "App";

	
	/**
	 * Seeds letterGroups with seven number|letters entries and resets the key fields and four of
	 * the flag arrays to their starting values.
	 */
	public GameProgress() {
		letterGroups.add("1|aeiounrtls");
		letterGroups.add("2|dg");
		letterGroups.add("3|bcmp");
		letterGroups.add("4|fhvwy");
		letterGroups.add("5|k");
		letterGroups.add("8|jx");
		letterGroups.add("10|qz");
		keyNumber = 130;
	    keyPrefix = "App";
		for (int i = 0; i < boolsSix.length; i++) {
			boolsSix[i] = false;
		}
		for (int i = 0; i < boolsFour.length; i++) {
			boolsFour[i] = false;
		}
		for (int i = 0; i < boolsThree.length; i++) {
			boolsThree[i] = false;
		}
		for (int i = 0; i < boolsPairB.length; i++) {
			boolsPairB[i] = false;
		}
	}
	
	/**
	 * Reads every line of an asset file into the given list
	 */
	public boolean loadWordList(AssetManager pAssetManager, String pFileName, ArrayList<String> pLines) {
		StringBuilder message;
		String detail;
		try {
			InputStream instream = pAssetManager.open(pFileName);

			if (instream != null) {
				// prepare the file for reading
	            InputStreamReader inputreader = new InputStreamReader(instream);
	            BufferedReader buffreader = new BufferedReader(inputreader);

	            // read every line of the file into the list, one line at a time
	            String line = buffreader.readLine();
				while (line != null) {
					// Lines are appended, so existing list contents stay. If a read fails midway,
					// the lines already added remain and the method returns false.
					pLines.add(line);
					line = buffreader.readLine();
				}
				
				instream.close();
			}
			return true;
		} catch (FileNotFoundException e) {
			message = new StringBuilder("File not found: ");
			detail = e.toString();
		} catch (IOException e) {
			message = new StringBuilder("Can not read file: ");
			detail = e.toString();
		}
		// Reached only from the two catch blocks, since the try returns true on success.
		LogHelper.log(message, detail, "GameFiles");
		return false;
	}    
  
	/**
	 * Collects the words of earlier stored entries that match the given group and table
	 */
	public ArrayList<String> findWords(int pId, int pDifficulty, char pGroup, char pTable){
		// An entry counts as earlier when its id is smaller, or its id is equal and its difficulty
		// smaller. The table token is stored with a leading 'P', so pTable '1' matches 'P1'. For
		// pId 7, pDifficulty 3, group 'A' and table '1', '6|9|A|P1|cat,dog' adds cat and dog,
		// while '7|3|A|P1|ant' adds nothing.
		String entry = "";
		StringTokenizer subSetTokenizer;
		String delims = "|";
		ArrayList<String> subStrings = new ArrayList<String>();
		if (!wordListL.isEmpty()) {
			for (int i = 0; i < wordListL.size(); i++) {
				subSetTokenizer = new StringTokenizer(wordListL.get(i),delims);
				int id = Integer.parseInt(subSetTokenizer.nextToken());
				int difficulty = Integer.parseInt(subSetTokenizer.nextToken());
				// Only the first character of the group token is compared.
				char group = subSetTokenizer.nextToken().charAt(0);
				String table = subSetTokenizer.nextToken();
				if ((id < pId || (id == pId && difficulty < pDifficulty)) && table.equals("P"+pTable) && pGroup == group) {
					// A matching entry must have a fifth field, or nextToken throws. Words are not
					// deduplicated across entries.
					entry = subSetTokenizer.nextToken();
					String delims2 = ",";
					StringTokenizer st2 = new StringTokenizer(entry,delims2);
					while (st2.hasMoreTokens()) {
						entry = st2.nextToken();
						subStrings.add(entry);
					}
				}
			}
		}
		return subStrings;
	}
	
	/**
	 * Keeps the higher of the stored and the new score for the id's length. Ids outside 5 to 12
	 * change nothing, and caps are not applied here, only on the next loadGame. Example: with
	 * bestAlt9 = 4, updateBest(9, 7, 'A') sets it to 7, and a later score of 5 leaves 7.
	 */
	public void updateBest (int id, int score, char pType) {
		switch (id) {
		case 5: if (pType == 'N') {
					if (bestNormal5 < score) {
						bestNormal5 = score;
					}
				} else {
					if (bestAlt5 < score) {
						bestAlt5 = score;
					}
				} break;
		case 6: if (pType == 'N') {
					if (bestNormal6 < score) {
						bestNormal6 = score;
					}
				} else {
					if (bestAlt6 < score) {
						bestAlt6 = score;
					}
				} break;
		case 7: if (pType == 'N') {
					if (bestNormal7 < score) {
						bestNormal7 = score;
					}
				} else {
					if (bestAlt7 < score) {
						bestAlt7 = score;
					}
				} break;
		case 8: if (pType == 'N') {
					if (bestNormal8 < score) {
						bestNormal8 = score;
					}
				} else {
					if (bestAlt8 < score) {
						bestAlt8 = score;
					}
				} break;
		case 9: if (pType == 'N') {
					if (bestNormal9 < score) {
						bestNormal9 = score;
					}
				} else {
					if (bestAlt9 < score) {
						bestAlt9 = score;
					}
				} break;
		case 10: if (pType == 'N') {
					if (bestNormal10 < score) {
						bestNormal10 = score;
					}
				} else {
					if (bestAlt10 < score) {
						bestAlt10 = score;
					}
				} break;
		case 11: if (pType == 'N') {
					if (bestNormal11 < score) {
						bestNormal11 = score;
					}
				} else {
					if (bestAlt11 < score) {
						bestAlt11 = score;
					}
				} break;
		case 12: if (pType == 'N') {
					if (bestNormal12 < score) {
						bestNormal12 = score;
					}
				} else {
					if (bestAlt12 < score) {
						bestAlt12 = score;
					}
				} break;
		}
	}
}
