/*
 * Serializable entry with an id, a bit set of age and sex flags, per-locale title and hallmark
 * maps, and a transient match count. matchCount stays 0 until countMatches has been run on an
 * entry against a list of concept ids, so that must happen before selectBestMatchCount sorts the
 * entries with SympticonComparator and reads the top count. Bits tested: 1 by isMaleFlag, 2 by
 * isFemaleFlag, 4 by isChildFlag, 8 by isAdultFlag, 16 by isSeniorFlag.
 */
package app.diagnosis;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Sympticon implements Serializable {
  private int id;
  private int ageSexFlags;
  private Map titleMap;
  private Map hallmarkMap; // Map<String, List<Hallmark>>
  /**
   * Transient, so it is 0 after deserialization until countMatches runs again.
   */
  private transient int matchCount;

  private Sympticon() {
    super();

    titleMap = new HashMap();
    hallmarkMap = new HashMap();
  }

  public Sympticon(final int i, final int t) {
    this();

    id = i;
    ageSexFlags = t;
  }

  public Sympticon(final Sympticon sympticon) {
    this(sympticon.id, sympticon.ageSexFlags);

    // The copy shares the source's titleMap and hallmarkMap objects, so a change to either map is
    // seen by both; matchCount starts at 0.
    titleMap = sympticon.titleMap;
    hallmarkMap = sympticon.hallmarkMap;
  }

  /**
   * Sorts the caller's list in place. Age modes 0 and 1 need the senior flag, 2 and 3 the adult
   * flag, any other value the child flag; if the top entry lacks that flag, 0 is returned. The
   * comparator puts flagged entries first, so 0 from that branch means no entry has the flag. An
   * empty list gives 0.
   */
  public static int selectBestMatchCount(
      final List list, final int ageMode, final String sex) {
    if (list.isEmpty()) {
      return 0;
    }

    Collections.sort(list, new SympticonComparator(
        ageMode, sex));

    final Sympticon sympticon = (Sympticon) list.get(0);

    switch (ageMode) {
      case 0:
      case 1: {
        return sympticon.isSeniorFlag() ? sympticon.getMatchCount() : 0;
      }
      case 2:
      case 3: {
        return sympticon.isAdultFlag() ? sympticon.getMatchCount() : 0;
      }
      default: {
        return sympticon.isChildFlag() ? sympticon.getMatchCount() : 0;
      }
    }
  }

  public Map getHallmarkMap() {
    return hallmarkMap;
  }

  public List getHallmarks() {
    // Reads only the en_US hallmarks; null when that key is absent, which countMatches treats as
    // no matches.
    return (List) hallmarkMap.get("en_US");
  }

  public int getId() {
    return id;
  }

  public int getMatchCount() {
    return matchCount;
  }

  public boolean isChildFlag() {
    return ((ageSexFlags & 4) != 0);
  }

  public boolean isAdultFlag() {
    return ((ageSexFlags & 8) != 0);
  }

  public boolean isFemaleFlag() {
    return ((ageSexFlags & 2) != 0);
  }

  public boolean isSeniorFlag() {
    return ((ageSexFlags & 16) != 0);
  }

  public boolean isMaleFlag() {
    return ((ageSexFlags & 1) != 0);
  }

  /**
   * Counts every concept id of every en_US hallmark that occurs in ids, so a concept shared by two
   * hallmarks counts twice; e.g. hallmarks [3, 5] and [5, 7] against ids [5, 7] give 3.
   */
  public void countMatches(final List ids) {
    matchCount = 0;

    final List hallmarks = getHallmarks();

    if (hallmarks != null) {
      for (final Iterator hit = hallmarks.iterator(); hit.hasNext(); ) {
        for (final Iterator cit = ((Hallmark) hit.next()).getConceptIds().iterator(); cit.hasNext(); ) {
          if (ids.contains((Integer) cit.next())) {
            ++matchCount;
          }
        }
      }
    }
  }

  @Override
  public String toString() {
    return "Sympticon{" +
        "id=" + id +
        ", ageSexFlags=" + ageSexFlags +
        ", titleMap=" + titleMap +
        ", hallmarkMap=" + hallmarkMap +
        ", matchCount=" + matchCount +
        '}';
  }

  /**
   * Orders entries by, in turn: the age flag chosen by sortMode (flagged first), the sex flag
   * picked by the first letter of patSex (F or f female, M or m male, other letters ignored),
   * higher matchCount, then ascending id. A null or empty patSex skips the sex step.
   */
  private static class SympticonComparator implements Comparator {
    private int sortMode;
    private String patSex;

    public SympticonComparator(final int sm, final String s) {
      super();

      sortMode = sm;
      patSex = s;
    }

    public int compareSympticons(
        final Sympticon a, final Sympticon b) {
      switch (sortMode) {
        case 0:
        case 1: {
          if (a.isSeniorFlag() && !b.isSeniorFlag()) {
            return -1;
          }

          if (!a.isSeniorFlag() && b.isSeniorFlag()) {
            return 1;
          }

          break;
        }
        case 2:
        case 3: {
          if (a.isAdultFlag() && !b.isAdultFlag()) {
            return -1;
          }

          if (!a.isAdultFlag() && b.isAdultFlag()) {
            return 1;
          }

          break;
        }
        default: {
          if (a.isChildFlag() && !b.isChildFlag()) {
            return -1;
          }

          if (!a.isChildFlag() && b.isChildFlag()) {
            return 1;
          }

          break;
        }
      }

      if (patSex != null && !patSex.isEmpty()) {
        switch (patSex.substring(0, 1)) {
          case "F":
          case "f": {
            if (a.isFemaleFlag() && !b.isFemaleFlag()) {
              return -1;
            }

            if (!a.isFemaleFlag() && b.isFemaleFlag()) {
              return 1;
            }

            break;
          }
          case "M":
          case "m": {
            if (a.isMaleFlag() && !b.isMaleFlag()) {
              return -1;
            }

            if (!a.isMaleFlag() && b.isMaleFlag()) {
              return 1;
            }

            break;
          }
          default: {
            break;
          }
        }
      }

      // Operands are swapped to sort by descending count; counts 4 and 2 put the 4 first.
      final int matchCountCmp = (Integer.valueOf(b.matchCount)).compareTo(a.matchCount);

      if (matchCountCmp != 0) {
        return matchCountCmp;
      }

      final int aid = a.getId();
      final int bid = b.getId();
      // Ascending id is the last tie-break, so entries with different ids never compare equal.
      return (Integer.valueOf(aid)).compareTo(bid);
    }

    @Override
    public int compare(final Object a, final Object b) {
      return compareSympticons((Sympticon) a, (Sympticon) b);
    }

  }
}
