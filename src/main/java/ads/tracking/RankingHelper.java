/*
 * Maps an event key string to display data: a cover image resource id, a list of six Content
 * entries, a resolved text value, and membership in a fixed key list. Each method is static and
 * works alone, with no mutable state shared between calls. Matching calls hashCode or equals on
 * the argument, so a null key throws NullPointerException in every method but isKnownKey.
 */
package ads.tracking;

import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.TextResolver;

import app.model.Content;

public abstract class RankingHelper {
   /**
    * Arrays.asList gives a fixed-size list, so adding to knownKeys at runtime throws
    * UnsupportedOperationException; isKnownKey checks membership with equals.
    */
   public static final List knownKeys = Arrays.asList(new String[]{});

   /**
    * Returns an Android mipmap resource id for the ranking cover, comparing the key against three
    * constants in turn; EVENT_KEY_05 and any key that matches none of them both yield the local
    * cover.
    */
   public static int getRankingCoverRes(String eventKey2) {
      if (eventKey2.equals(EventKeyConstants.EVENT_KEY_05)) {
         return R.mipmap.ranking_cover_local;
      } else if (eventKey2.equals(EventKeyConstants.EVENT_KEY_06)) {
         return R.mipmap.ranking_cover_weekly;
      } else {
         return eventKey2.equals(EventKeyConstants.EVENT_KEY_07) ? R.mipmap.ranking_cover_daily : R.mipmap.ranking_cover_local;
      }
   }

   public static ArrayList createRankingItems(String eventKey2) {
      // -1 means no match; only the 2552 hash bucket below can change it, and only to 0.
      byte matchIndex = -1;
      switch(eventKey2.hashCode()) {
      // The hash case only narrows the candidates and the equals check confirms them, so a
      // different string that also hashes to 2552 keeps matchIndex at -1. With no break here,
      // control continues into default, which is where the list is built for every key.
      case 2552:
         if (eventKey2.equals(TextResolver.resolveText(new byte[]{}, new byte[]{}))) {
            matchIndex = 0;
         }
      default:
         ArrayList items = new ArrayList();
         // A matchIndex of 0 selects the second set of six entries; every other key, including
         // unmatched ones, gets the first set. Each Content takes four resolved strings and an
         // empty fifth argument, and a new list is built on each call.
         if (matchIndex != 0) {
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            return items;
         } else {
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            items.add(new Content(TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), TextResolver.resolveText(new byte[]{}, new byte[]{}), ""));
            return items;
         }
      }
   }

   /**
    * Returns false for null or for any key not equal to an element of knownKeys.
    */
   public static boolean isKnownKey(String eventKey2) {
      return knownKeys.contains(eventKey2);
   }

   public static String resolveCode(String eventKey2) {
      // This initial value is what the method returns when the key matches none of the six cases
      // below.
      String text = TextResolver.resolveText(new byte[]{}, new byte[]{});
      byte matchIndex = -1;
      // match by hash code first, then confirm with an equals check
      switch(eventKey2.hashCode()) {
      case 2128:
         if (eventKey2.equals(TextResolver.resolveText(new byte[]{}, new byte[]{}))) {
            matchIndex = 1;
         }
         break;
      case 2331:
         if (eventKey2.equals(TextResolver.resolveText(new byte[]{}, new byte[]{}))) {
            matchIndex = 3;
         }
         break;
      case 2341:
         if (eventKey2.equals(TextResolver.resolveText(new byte[]{}, new byte[]{}))) {
            matchIndex = 5;
         }
         break;
      case 2475:
         if (eventKey2.equals(TextResolver.resolveText(new byte[]{}, new byte[]{}))) {
            matchIndex = 2;
         }
         break;
      case 2552:
         if (eventKey2.equals(TextResolver.resolveText(new byte[]{}, new byte[]{}))) {
            matchIndex = 4;
         }
         break;
      case 2718:
         if (eventKey2.equals(TextResolver.resolveText(new byte[]{}, new byte[]{}))) {
            matchIndex = 0;
         }
         break;
      default:
         // Resetting to -1 keeps unmatched keys on the default branch of the second switch.
         matchIndex = -1;
      }

      // The second switch maps each index from 0 to 5 to its own resolved string. For example, a
      // key hashing to 2341 that passes its equals check gets index 5 and the text from case 5; a
      // key with hash 2341 that fails equals keeps -1, reaches default and returns the initial
      // text.
      switch(matchIndex) {
      case 0:
         text = TextResolver.resolveText(new byte[]{}, new byte[]{});
         break;
      case 1:
         text = TextResolver.resolveText(new byte[]{}, new byte[]{});
         break;
      case 2:
         text = TextResolver.resolveText(new byte[]{}, new byte[]{});
         break;
      case 3:
         text = TextResolver.resolveText(new byte[]{}, new byte[]{});
         break;
      case 4:
         text = TextResolver.resolveText(new byte[]{}, new byte[]{});
         break;
      case 5:
         text = TextResolver.resolveText(new byte[]{}, new byte[]{});
         break;
      default:
         break;
      }

      return text;
   }
}
