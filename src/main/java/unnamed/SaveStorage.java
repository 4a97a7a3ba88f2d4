/*
 * Saves and loads game data in MIDP record stores: best times, stage flags, a top-five score list,
 * message flags and seven integer props. Time, stage, score and message data each live in a pair
 * of stores. The methods for those four use the store whose name ends in 0 when
 * GameCanvas.difficulty is 1, and the one ending in 1 otherwise. The static initializer creates
 * any missing store with default records, so later methods can address fixed record ids from 1
 * upward without adding records. Most methods open their store, read or write, and close it in a
 * finally block, reusing the shared handle fields. Most failures are printed, and the method
 * returns its starting value.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class SaveStorage {
   private static boolean loaded = false;
   /**
    * Holds the 0-suffixed store while a method works on it; each method reassigns it on entry, so
    * it carries no state from one call to the next.
    */
   private static RecordStore primaryStore = null;
   /**
    * Same role for the stores whose names end in 1, used whenever GameCanvas.difficulty is not 1.
    */
   private static RecordStore secondaryStore = null;
   /**
    * Single store holding one record of seven ints; unlike the others it is not paired by
    * difficulty.
    */
   private static RecordStore propStore = null;
   /**
    * Time stores hold 15 records of three bytes each, one per row and column.
    */
   private static String timeStoreName0 = "time000";
   private static String timeStoreName1 = "time111";
   /**
    * Stage stores hold 5 records, one per slot, each of 15 flag bytes.
    */
   private static String stageStoreName0 = "stage000";
   private static String stageStoreName1 = "stage111";
   /**
    * Score stores hold 5 records, each a writeUTF string of the form name&score.
    */
   private static String scoreStoreName0 = "score000";
   private static String scoreStoreName1 = "score111";
   /**
    * Message stores hold record 1 with five flag bytes and record 2 with one byte.
    */
   private static String smsStoreName0 = "sms000";
   private static String smsStoreName1 = "sms111";
   private static String moneyStoreName = "moneyengineprop";

   static {
      // Each store pair is created with default records the first time it cannot be opened.
      try {
         // Opening with create set to false throws if the store does not exist, which sends
         // control to the catch that builds the defaults.
         primaryStore = RecordStore.openRecordStore(timeStoreName0, false);
         secondaryStore = RecordStore.openRecordStore(timeStoreName1, false);
      } catch (Exception missing) {
         try {
            primaryStore = RecordStore.openRecordStore(timeStoreName0, true);
            secondaryStore = RecordStore.openRecordStore(timeStoreName1, true);
            // Three zero bytes mean no time is saved yet; updateTime treats an all-zero record as
            // empty.
            byte[] emptyTime = new byte[3];

            // 5 * 3 = 15 records get ids 1 to 15, matching (row - 1) * 3 + column for rows 1 to 5
            // and columns 1 to 3.
            for(byte i = 0; i < 5 * 3; ++i) {
               primaryStore.addRecord(emptyTime, 0, emptyTime.length);
               secondaryStore.addRecord(emptyTime, 0, emptyTime.length);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } finally {
         try {
            // The finally closes both handles whether they came from the probe or from the
            // creation branch.
            primaryStore.closeRecordStore();
            secondaryStore.closeRecordStore();
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      try {
         primaryStore = RecordStore.openRecordStore(stageStoreName0, false);
         secondaryStore = RecordStore.openRecordStore(stageStoreName1, false);
      } catch (Exception missing) {
         try {
            primaryStore = RecordStore.openRecordStore(stageStoreName0, true);
            secondaryStore = RecordStore.openRecordStore(stageStoreName1, true);
            // Fifteen flags per slot, read row-major as five rows of three: the first cell starts
            // at 0 and the rest at 1, and clearStageFlag only turns a 1 into 0.
            byte[] stageFlags = new byte[]{0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

            // One record per slot, ids 1 to 5, the slot numbers the stage methods accept.
            for(byte i = 0; i < 5; ++i) {
               primaryStore.addRecord(stageFlags, 0, stageFlags.length);
               secondaryStore.addRecord(stageFlags, 0, stageFlags.length);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } finally {
         try {
            primaryStore.closeRecordStore();
            secondaryStore.closeRecordStore();
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      try {
         primaryStore = RecordStore.openRecordStore(scoreStoreName0, false);
         secondaryStore = RecordStore.openRecordStore(scoreStoreName1, false);
      } catch (Exception missing) {
         try {
            primaryStore = RecordStore.openRecordStore(scoreStoreName0, true);
            secondaryStore = RecordStore.openRecordStore(scoreStoreName1, true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // writeUTF puts a two-byte length before the text; readScoreEntry reads it back with
            // readUTF and splits at the '&', so a default entry is name "*" with score "0".
            out.writeUTF("*&0");
            byte[] emptyScore = bytes.toByteArray();

            // Five score records, ids 1 to 5, form the ranked list that saveScores rewrites in
            // place.
            for(byte i = 0; i < 5; ++i) {
               primaryStore.addRecord(emptyScore, 0, emptyScore.length);
               secondaryStore.addRecord(emptyScore, 0, emptyScore.length);
            }

            bytes.close();
            out.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } finally {
         try {
            primaryStore.closeRecordStore();
            secondaryStore.closeRecordStore();
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      try {
         primaryStore = RecordStore.openRecordStore(smsStoreName0, false);
         secondaryStore = RecordStore.openRecordStore(smsStoreName1, false);
      } catch (Exception missing) {
         try {
            primaryStore = RecordStore.openRecordStore(smsStoreName0, true);
            secondaryStore = RecordStore.openRecordStore(smsStoreName1, true);
            // Record 1 holds five flags that markSms sets to 1 by 1-based index; record 2 is a
            // single zero byte.
            byte[] smsFlags = new byte[]{1, 0, 0, 0, 0};
            primaryStore.addRecord(smsFlags, 0, smsFlags.length);
            secondaryStore.addRecord(smsFlags, 0, smsFlags.length);
            primaryStore.addRecord(new byte[1], 0, 1);
            secondaryStore.addRecord(new byte[1], 0, 1);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } finally {
         try {
            primaryStore.closeRecordStore();
            secondaryStore.closeRecordStore();
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      try {
         propStore = RecordStore.openRecordStore(moneyStoreName, false);
      } catch (Exception missing) {
         try {
            propStore = RecordStore.openRecordStore(moneyStoreName, true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Seven ints make a 28-byte record, the layout saveMoneyProps writes and
            // loadMoneyProps reads back in the same order.
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            byte[] emptyProps = bytes.toByteArray();
            // This becomes record id 1, the only id the prop methods use.
            propStore.addRecord(emptyProps, 0, emptyProps.length);
            out.close();
         } catch (Exception e) {
            System.out.println(e);
         }
      } finally {
         try {
            propStore.closeRecordStore();
         } catch (Exception e) {
            System.out.println(e);
         }

      }

   }

   /**
    * No instances are made; all state and operations are static.
    */
   private SaveStorage() {
   }

   /**
    * Returns record 1 of the message store for the current difficulty, whatever id is passed; any
    * failure leaves the result null.
    */
   public static byte[] loadSms(int id) {
      byte[] record = null;

      try {
         if (GameCanvas.difficulty == 1) {
            // Opening with create true makes a missing store empty instead of failing;
            // getRecord(1) then throws and record stays null.
            primaryStore = RecordStore.openRecordStore(smsStoreName0, true);
            record = primaryStore.getRecord(1);
         } else {
            secondaryStore = RecordStore.openRecordStore(smsStoreName1, true);
            record = secondaryStore.getRecord(1);
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            // The same difficulty test picks the handle to close, so it has to give the same
            // answer as the one used to open.
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      return record;
   }

   /**
    * Sets one 1-based flag in record 1 to 1 and writes the whole record back; a flag that is
    * already 1 stays 1, so repeated calls store the same bytes.
    */
   public static void markSms(int id, byte index) {
      try {
         if (GameCanvas.difficulty == 1) {
            primaryStore = RecordStore.openRecordStore(smsStoreName0, true);
            byte[] flags;
            // loadSms opens and closes this same store inside this call; MIDP counts opens per
            // store, so the handle opened above stays open for setRecord. An index of 0 or above 5
            // throws here, is caught below and nothing is written.
            if ((flags = loadSms(1))[index - 1] == 0) {
               flags[index - 1] = 1;
            }

            primaryStore.setRecord(1, flags, 0, flags.length);
         } else {
            secondaryStore = RecordStore.openRecordStore(smsStoreName1, true);
            byte[] flags;
            if ((flags = loadSms(1))[index - 1] == 0) {
               flags[index - 1] = 1;
            }

            secondaryStore.setRecord(1, flags, 0, flags.length);
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

   }

   /**
    * Reads the five score records in id order, which is ranked order as saveScores writes them,
    * into {name, score} rows.
    */
   public static String[][] loadScores() {
      // Rows start as {null, null} and stay so if the store cannot be opened; a row whose record
      // cannot be read or split becomes null.
      String[][] scores = new String[5][2];

      try {
         if (GameCanvas.difficulty == 1) {
            primaryStore = RecordStore.openRecordStore(scoreStoreName0, true);

            for(byte i = 0; i < scores.length; ++i) {
               // Record ids are 1-based, hence i + 1.
               scores[i] = readScoreEntry(primaryStore, (byte)(i + 1));
            }
         } else {
            secondaryStore = RecordStore.openRecordStore(scoreStoreName1, true);

            for(byte i = 0; i < scores.length; ++i) {
               scores[i] = readScoreEntry(secondaryStore, (byte)(i + 1));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      return scores;
   }

   // A score record holds "name&score"; it is split into {name, score}.
   private static final String[] readScoreEntry(RecordStore store, byte recordId) {
      String[] entry = null;

      try {
         byte[] record = store.getRecord(recordId);
         ByteArrayInputStream bytes = new ByteArrayInputStream(record);
         DataInputStream in = new DataInputStream(bytes);
         String text = in.readUTF();
         int length = text.length();
         // Splits at the first '&'. Example: "car&120" gives separator 3, name "car" and score
         // "120". With no '&', indexOf returns -1, substring(0, -1) throws, and the method returns
         // null.
         int separator = text.indexOf("&", 0);
         String name = text.substring(0, separator);
         String score = text.substring(separator + 1, length);
         String[] parts = new String[2];
         parts[0] = name;
         parts[1] = score;
         entry = parts;
         bytes.close();
         in.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return entry;
   }

   /**
    * Adds a new score for vehicle 1 to 5 to the list for the current difficulty, keeping the five
    * highest of the six entries.
    */
   public static void saveScores(byte vehicle, int score) {
      String name = null;
      // Vehicle ids are 1-based into DrawUtil.vehicleNames; any other id gives a null name, which
      // is written later as the text "null".
      switch(vehicle) {
         case 1:
            name = DrawUtil.vehicleNames[1 - 1];
            break;
         case 2:
            name = DrawUtil.vehicleNames[2 - 1];
            break;
         case 3:
            name = DrawUtil.vehicleNames[3 - 1];
            break;
         case 4:
            name = DrawUtil.vehicleNames[4 - 1];
            break;
         case 5:
            name = DrawUtil.vehicleNames[5 - 1];
            break;
         default:
            name = null;
      }

      // loadScores opens and closes the score store before this method opens it again below, so
      // the two opens do not overlap.
      String[][] stored = loadScores();
      // Six rows: the five stored ones plus the new score at index 5.
      String[][] entries = new String[5 + 1][2];

      for(byte i = 0; i < 5; ++i) {
         entries[i] = stored[i];
      }

      entries[5][1 - 1] = name;
      entries[5][2 - 1] = String.valueOf(score);
      int[] values = new int[5 + 1];

      byte i;
      for(i = 0; i < values.length; ++i) {
         // Parsing happens outside the try, so a null row or a non-numeric score throws to the
         // caller before anything is written.
         values[i] = Integer.parseInt(entries[i][2 - 1]);
      }

      // Sort descending by score; only the best five are written back.
      for(i = 0; i < values.length; ++i) {
         for(byte j = (byte)(i + 1); j < values.length; ++j) {
            // Each pass i swaps in any later larger value, so afterwards values[i] holds the
            // largest remaining score and entries follows the same swaps. Example: 50, 40, 30, 20,
            // 10 plus a new 35 ends as 50, 40, 35, 30, 20, 10, and the 10 is not written.
            if (values[i] < values[j]) {
               int tempValue = values[i];
               values[i] = values[j];
               values[j] = tempValue;
               String[] tempEntry = entries[i];
               entries[i] = entries[j];
               entries[j] = tempEntry;
            }
         }
      }

      // Each row is rebuilt as name&score, the text readScoreEntry splits; only the first five of
      // the six lines are written.
      String[] lines = new String[5 + 1];

      for(i = 0; i < lines.length; ++i) {
         lines[i] = (new StringBuffer(String.valueOf(entries[i][1 - 1]))).append("&").append(entries[i][2 - 1]).toString();
      }

      try {
         if (GameCanvas.difficulty == 1) {
            primaryStore = RecordStore.openRecordStore(scoreStoreName0, true);

            for(i = 0; i < 5; ++i) {
               // Record ids 1 to 5 exist from the static initializer, so setRecord overwrites them
               // in ranked order.
               writeScoreRecord(primaryStore, i + 1, lines[i]);
            }
         } else {
            secondaryStore = RecordStore.openRecordStore(scoreStoreName1, true);

            for(i = 0; i < 5; ++i) {
               writeScoreRecord(secondaryStore, i + 1, lines[i]);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

   }

   /**
    * Encodes the line with writeUTF and overwrites the given record id; a failure is printed and
    * the caller goes on to the next record.
    */
   private static void writeScoreRecord(RecordStore store, int recordId, String line) {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(bytes);
         out.writeUTF(line);
         byte[] data = bytes.toByteArray();
         store.setRecord(recordId, data, 0, data.length);
         bytes.close();
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns the flag at 1-based row and column of slot 1 to 5, or -1 if the slot is outside that
    * range or the read fails.
    */
   public static byte getStageValue(int slot, byte row, byte column) {
      byte value = -1;

      try {
         if (GameCanvas.difficulty == 1) {
            primaryStore = RecordStore.openRecordStore(stageStoreName0, true);
            byte[] record = null;
            switch(slot) {
               case 1:
                  record = primaryStore.getRecord(1);
                  break;
               case 2:
                  record = primaryStore.getRecord(2);
                  break;
               case 3:
                  record = primaryStore.getRecord(3);
                  break;
               case 4:
                  record = primaryStore.getRecord(4);
                  break;
               case 5:
                  record = primaryStore.getRecord(5);
            }

            // Row-major offset into the 15-byte record: row 2, column 3 gives (2 - 1) * 3 + (3 -
            // 1) = 5. A slot outside 1 to 5 leaves record null; the NullPointerException is caught
            // and -1 is returned.
            value = record[(byte)((row - 1) * 3 + (column - 1))];
         } else {
            secondaryStore = RecordStore.openRecordStore(stageStoreName1, true);
            byte[] record = null;
            switch(slot) {
               case 1:
                  record = secondaryStore.getRecord(1);
                  break;
               case 2:
                  record = secondaryStore.getRecord(2);
                  break;
               case 3:
                  record = secondaryStore.getRecord(3);
                  break;
               case 4:
                  record = secondaryStore.getRecord(4);
                  break;
               case 5:
                  record = secondaryStore.getRecord(5);
            }

            value = record[(byte)((row - 1) * 3 + (column - 1))];
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      return value;
   }

   /**
    * Returns the 15 flags of one slot as five rows of three, row-major, matching the offsets
    * getStageValue and clearStageFlag use.
    */
   public static byte[][] loadStage(int slot) {
      // The check only prints a message and execution goes on; slot 0 also gets past it.
      if (slot < 0 || slot > 5) {
         System.out.println("\u5f53\u524d\u9009\u624bID\u9519\u8bef");
      }

      // Stays all zeros if the slot is not 1 to 5 or the read fails, since record is then null and
      // the copy throws before writing anything.
      byte[][] stages = new byte[5][3];
      byte[] record = null;
      byte position = 0;

      try {
         if (GameCanvas.difficulty == 1) {
            primaryStore = RecordStore.openRecordStore(stageStoreName0, true);
            switch(slot) {
               case 1:
                  record = primaryStore.getRecord(1);
                  break;
               case 2:
                  record = primaryStore.getRecord(2);
                  break;
               case 3:
                  record = primaryStore.getRecord(3);
                  break;
               case 4:
                  record = primaryStore.getRecord(4);
                  break;
               case 5:
                  record = primaryStore.getRecord(5);
            }

            for(byte row = 0; row < stages.length; ++row) {
               for(byte column = 0; column < stages[row].length; ++column) {
                  // position walks the record from 0 to 14 as row and column move row-major.
                  stages[row][column] = record[position++];
               }
            }
         } else {
            secondaryStore = RecordStore.openRecordStore(stageStoreName1, true);
            switch(slot) {
               case 1:
                  record = secondaryStore.getRecord(1);
                  break;
               case 2:
                  record = secondaryStore.getRecord(2);
                  break;
               case 3:
                  record = secondaryStore.getRecord(3);
                  break;
               case 4:
                  record = secondaryStore.getRecord(4);
                  break;
               case 5:
                  record = secondaryStore.getRecord(5);
            }

            for(byte row = 0; row < stages.length; ++row) {
               for(byte column = 0; column < stages[row].length; ++column) {
                  stages[row][column] = record[position++];
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      return stages;
   }

   /**
    * Turns the flag at 1-based row and column of slot 1 to 5 from 1 to 0 and writes the record
    * back; a flag already 0 is rewritten unchanged, and any other slot writes nothing.
    */
   public static void clearStageFlag(int slot, byte row, byte column) {
      try {
         if (GameCanvas.difficulty == 1) {
            primaryStore = RecordStore.openRecordStore(stageStoreName0, true);
            // Same row-major offset as getStageValue; row 1, column 1 is offset 0.
            byte index = (byte)((row - 1) * 3 + (column - 1));
            byte[] record;
            switch(slot) {
               case 1:
                  record = primaryStore.getRecord(1);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  primaryStore.setRecord(1, record, 0, record.length);
                  break;
               case 2:
                  record = primaryStore.getRecord(2);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  primaryStore.setRecord(2, record, 0, record.length);
                  break;
               case 3:
                  record = primaryStore.getRecord(3);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  primaryStore.setRecord(3, record, 0, record.length);
                  break;
               case 4:
                  record = primaryStore.getRecord(4);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  primaryStore.setRecord(4, record, 0, record.length);
                  break;
               case 5:
                  record = primaryStore.getRecord(5);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  primaryStore.setRecord(5, record, 0, record.length);
            }
         } else {
            secondaryStore = RecordStore.openRecordStore(stageStoreName1, true);
            byte index = (byte)((row - 1) * 3 + (column - 1));
            byte[] record;
            switch(slot) {
               case 1:
                  record = secondaryStore.getRecord(1);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  secondaryStore.setRecord(1, record, 0, record.length);
                  break;
               case 2:
                  record = secondaryStore.getRecord(2);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  secondaryStore.setRecord(2, record, 0, record.length);
                  break;
               case 3:
                  record = secondaryStore.getRecord(3);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  secondaryStore.setRecord(3, record, 0, record.length);
                  break;
               case 4:
                  record = secondaryStore.getRecord(4);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  secondaryStore.setRecord(4, record, 0, record.length);
                  break;
               case 5:
                  record = secondaryStore.getRecord(5);
                  if (record[index] == 1) {
                     record[index] = 0;
                  }

                  secondaryStore.setRecord(5, record, 0, record.length);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

   }

   /**
    * Reads the 15 time records into a 5 by 3 grid, so times[row - 1][column - 1] holds the same
    * record as getTimeRecord(row, column).
    */
   public static byte[][][] loadTimes() {
      // Inner arrays stay null for any record not reached before a failure.
      byte[][][] times = new byte[5][3][];
      int recordId = 0;

      try {
         if (GameCanvas.difficulty == 1) {
            primaryStore = RecordStore.openRecordStore(timeStoreName0, true);

            for(byte row = 0; row < times.length; ++row) {
               for(byte column = 0; column < times[row].length; ++column) {
                  // Pre-increment gives ids 1 to 15, since record ids start at 1.
                  ++recordId;
                  times[row][column] = primaryStore.getRecord(recordId);
               }
            }
         } else {
            secondaryStore = RecordStore.openRecordStore(timeStoreName1, true);

            for(byte row = 0; row < times.length; ++row) {
               for(byte column = 0; column < times[row].length; ++column) {
                  ++recordId;
                  times[row][column] = secondaryStore.getRecord(recordId);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      return times;
   }

   /**
    * Returns the three bytes stored for a 1-based row and column, or null if they cannot be read.
    */
   public static byte[] getTimeRecord(byte row, byte column) {
      byte[] record = null;

      try {
         if (GameCanvas.difficulty == 1) {
            primaryStore = RecordStore.openRecordStore(timeStoreName0, true);
            // Record id (row - 1) * 3 + column, e.g. row 3, column 2 gives 8; unlike the stage
            // offset, column is not reduced by one because ids start at 1.
            record = primaryStore.getRecord((byte)((row - 1) * 3 + column));
         } else {
            secondaryStore = RecordStore.openRecordStore(timeStoreName1, true);
            record = secondaryStore.getRecord((byte)((row - 1) * 3 + column));
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (GameCanvas.difficulty == 1) {
               primaryStore.closeRecordStore();
            } else {
               secondaryStore.closeRecordStore();
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

      return record;
   }

   // Stores the new time if it beats the saved one, or if nothing has been saved yet.
   public static void updateTime(byte row, byte column, byte minutes, byte seconds, byte fraction) {
      // changed decides both whether to write and whether the finally closes anything, because
      // this method opens the store only when changed is true.
      boolean changed = false;

      try {
         // getTimeRecord opens and closes the store itself, so the saved time is read before this
         // method opens anything.
         byte[] saved = getTimeRecord(row, column);
         // The bytes compare as minutes, then seconds, then fraction, so a time wins only if it is
         // smaller at the first position that differs. Example: saved 1, 30, 5 and new 1, 29, 9
         // tie on minutes, and 29 < 30, so the new time is stored.
         if (minutes < saved[0]) {
            changed = true;
            GameCanvas.newRecord = true;
         } else if (minutes == saved[0]) {
            if (seconds < saved[1]) {
               changed = true;
               GameCanvas.newRecord = true;
            } else if (seconds == saved[1] && fraction < saved[2]) {
               changed = true;
               GameCanvas.newRecord = true;
            }
         }

         // An all-zero record is the initial empty value, so the first time is stored whatever it
         // is; this branch does not set newRecord.
         if (saved[0] == 0 && saved[1] == 0 && saved[2] == 0) {
            changed = true;
         }

         if (changed) {
            if (GameCanvas.difficulty == 1) {
               primaryStore = RecordStore.openRecordStore(timeStoreName0, true);
               byte[] time = new byte[]{minutes, seconds, fraction};
               // Same record id formula as getTimeRecord, so the write replaces the record just
               // compared.
               primaryStore.setRecord((byte)((row - 1) * 3 + column), time, 0, time.length);
            } else {
               secondaryStore = RecordStore.openRecordStore(timeStoreName1, true);
               byte[] time = new byte[]{minutes, seconds, fraction};
               secondaryStore.setRecord((byte)((row - 1) * 3 + column), time, 0, time.length);
            }
         }
      } catch (Exception e) {
         // A null from getTimeRecord fails at saved[0] and lands here without writing.
         System.out.println(e);
      } finally {
         try {
            if (changed) {
               if (GameCanvas.difficulty == 1) {
                  primaryStore.closeRecordStore();
               } else {
                  secondaryStore.closeRecordStore();
               }
            }
         } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
         } catch (RecordStoreException e) {
            e.printStackTrace();
         }

      }

   }

   /**
    * Overwrites record 1 of the prop store with the seven values in argument order. Opening with
    * create false needs the store made by the static initializer; if it is missing, the exception
    * is printed and nothing is saved.
    */
   public static void saveMoneyProps(int first, int second, int third, int fourth, int fifth, int sixth, int seventh) {
      try {
         propStore = RecordStore.openRecordStore(moneyStoreName, false);
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(bytes);
         out.writeInt(first);
         out.writeInt(second);
         out.writeInt(third);
         out.writeInt(fourth);
         out.writeInt(fifth);
         out.writeInt(sixth);
         out.writeInt(seventh);
         byte[] data = bytes.toByteArray();
         propStore.setRecord(1, data, 0, data.length);
         out.close();
      } catch (Exception e) {
         System.out.println(e);
      } finally {
         try {
            propStore.closeRecordStore();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

   }

   /**
    * Reads the seven ints back in the order saveMoneyProps writes them. values starts at zeros, so
    * if the store or record is missing, or the record is short, the unread entries come back as 0.
    */
   public static int[] loadMoneyProps() {
      int[] values = new int[7];

      try {
         propStore = RecordStore.openRecordStore(moneyStoreName, false);
         byte[] record = propStore.getRecord(1);
         ByteArrayInputStream bytes = new ByteArrayInputStream(record);
         DataInputStream in = new DataInputStream(bytes);

         for(int i = 0; i < 7; ++i) {
            values[i] = in.readInt();
         }

         in.close();
      } catch (Exception e) {
         System.out.println((new StringBuffer(String.valueOf(e))).append("----").toString());
      } finally {
         try {
            propStore.closeRecordStore();
         } catch (RecordStoreNotOpenException e) {
            System.out.println(e);
         } catch (RecordStoreException e) {
            System.out.println(e);
         }

      }

      return values;
   }
}
