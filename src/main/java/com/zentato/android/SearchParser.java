/*
 * Cleans up the first speech recognition result before it is used as a Finding or Diagnosis search
 * term. Space-separated single characters are joined into one token, "clear" or "queer" empties
 * the term, and then a fixed series of substring replacements is applied in order. searchType is
 * not used in the shown code.
 */
package com.zentato.android;

import java.util.ArrayList;

/**
 * Helper class with common code for Finding and Diagnosis searches
 * 
 *
 */

public class SearchParser
{
  public static final String TAG = "SearchParser";
  
  public static final int DIAGNOSIS_SEARCH = 0;
  public static final int FINDING_SEARCH = 1;
  
  public static String getBestMatch(ArrayList<String> data, int searchType)
  {
    // Only the first recognition result is used; an empty list throws IndexOutOfBoundsException.
    String searchTerm = data.get(0);
    
    //If microphone is only expecting symbols and turns any letters or characters
    // into something unrecognizable then test and fold those terms in here
    if (true)
    {
      String[] letters = searchTerm.split(" ");
      StringBuffer sb = new StringBuffer(100);
      boolean doFold = true;
      
      // Folding stops at the first token longer than one character: "h 1 n 1" becomes "h1n1",
      // while "h 1 n 1 flu" is left unchanged.
      for (int i = 0; i < letters.length && doFold; i++)
      {
        if (letters[i].length() == 1)
        {
          sb.append(letters[i]);
        }
        else
        {
          doFold = false;
        }
      }
      
      if (doFold)
      {
        searchTerm = sb.toString();
      }
    }

    // Either word blanks the term completely.
    if (searchTerm.equals("clear") || searchTerm.equals("queer"))
    {
      searchTerm = "";
    }
    
    //------------------------------
    // Correct common speech recognition mistakes
    //
    if (true)
    {
      if (searchTerm.equals("atti")) searchTerm = "petechiae";
      // Replacements work on substrings in this order, so later ones see the results of earlier
      // ones: "bed bugs" becomes "bedbugs" and then "bedbug". The "h 1 n 1" rule only matches
      // phrases that were not folded above, such as "h 1 n 1 flu".
      searchTerm = searchTerm.replace("negra", "nigra");
      searchTerm = searchTerm.replace("h 1 n 1", "h1n1");
      searchTerm = searchTerm.replace("sweets", "sweet's");
      searchTerm = searchTerm.replace("cushings", "cushing's");
      searchTerm = searchTerm.replace("nethertons", "netherton's");
      searchTerm = searchTerm.replace("skenes", "skene's");
      searchTerm = searchTerm.replace("lions", "lion's");
      searchTerm = searchTerm.replace("swimmers", "swimmer's");
      searchTerm = searchTerm.replace("seabathers", "seabather's");
      searchTerm = searchTerm.replace("chicken pox", "chickenpox");
      searchTerm = searchTerm.replace("onicomycosis", "onychomycosis");
      searchTerm = searchTerm.replace("uncle license", "onycholysis");
      searchTerm = searchTerm.replace("amica license", "onycholysis");
      searchTerm = searchTerm.replace("unico license", "onycholysis");
      searchTerm = searchTerm.replace("exro osteolysis", "acroosteolysis");
      searchTerm = searchTerm.replace("acrocordon", "acrochordon");
      searchTerm = searchTerm.replace("bed bug", "bedbug");
      searchTerm = searchTerm.replace("bedbugs", "bedbug");
      searchTerm = searchTerm.replace("bike", "bite");
      searchTerm = searchTerm.replace("warts", "wart");
      searchTerm = searchTerm.replace("verizon", "psoriasis");
    }

    return searchTerm;
  }
}
