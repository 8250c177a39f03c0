/*
 * Builds a lookup table indexed by AlarmSound ordinal that gives each known sound a case number:
 * Silent 1, Beep 2, Azaan1 3, Azaan2 4, Azaan3 5. Slots for any other constant stay 0, and an
 * entry whose constant is absent is skipped on NoSuchFieldError.
 */
package app.core2;

import com.example.compass.models.AlarmSound;

public abstract class AlarmSoundOrdinals {
   public static final int[] $SwitchMap$com$example$compass$models$AlarmSound = new int[AlarmSound.values().length];

   static {
      try {
         $SwitchMap$com$example$compass$models$AlarmSound[AlarmSound.Silent.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$example$compass$models$AlarmSound[AlarmSound.Beep.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$example$compass$models$AlarmSound[AlarmSound.Azaan1.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$example$compass$models$AlarmSound[AlarmSound.Azaan2.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$example$compass$models$AlarmSound[AlarmSound.Azaan3.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
   }
}
