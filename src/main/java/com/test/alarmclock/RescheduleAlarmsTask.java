/*
 * Re-arms stored alarms with AlarmManager. doInBackground reads every alarm from the database off
 * the main thread, and onPostExecute schedules the active ones on the main thread. A one-shot
 * alarm gets a single exact wakeup at its stored time, under its own request code. A repeating
 * alarm gets one exact wakeup for the next occurrence of each selected weekday, at the alarm's
 * hour and minute. context must be assigned before execute, since both steps read it.
 */
package com.test.alarmclock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Receiver.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class RescheduleAlarmsTask extends AsyncTask<Void, Void, List<AlarmModel>> {
    public Context context;

    @Override
    public List<AlarmModel> doInBackground(Void... voids) {
        // The list comes from getBootAllAlarms, so which alarms are re-armed depends on that
        // query.
        return AlarmHelper.getInstance(context).alarmDao().getBootAllAlarms();
    }

    @Override
    public void onPostExecute(List<AlarmModel> alarms) {
        // Inactive alarms are skipped and get no PendingIntent.
        for (AlarmModel alarm : alarms) {
            if (alarm.isActive) { // ✅ if is Activate
                if (alarm.isRepeat) {

                    int totalDays = alarm.days.size();

                    ArrayList<Integer> activeDays = new ArrayList<>();

                    for (int i = 0; i < totalDays; i++) {
                        if (alarm.days.get(i) == 1) {
                            // Position i in days maps to weekday i + 1, which matches Calendar
                            // numbering with index 0 as SUNDAY; a value other than 1 leaves that
                            // day out.
                            activeDays.add(i + 1);
                        }
                    }


                    // Only the hour and minute of alarm.time are used for repeating alarms, not
                    // its date.
                    scheduleAlarm(context, alarm.time, alarm.ringtone
                    , alarm, activeDays);
                }
                else {

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(context, AlarmReceiver.class);
                    intent.putExtra("id", alarm.requestCode);
                    intent.putExtra("ringtoneUri", alarm.ringtone);
                    // Request code alarm.requestCode with FLAG_UPDATE_CURRENT replaces any earlier
                    // PendingIntent for the same alarm. A timeInMillis already in the past is
                    // delivered at once.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // A null AlarmManager leaves the alarm unscheduled without any error.
                    if (alarmManager != null) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.time, pendingIntent);
                    }
                }
            }
        }
    }

   //uniquement pour les jours repetitifs
   private void scheduleAlarm(Context context, long triggerAtMillis, String uriString
   , AlarmModel alarm, List<Integer> activeDays){

       Context appContext = context.getApplicationContext();
       AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);

       // Captured once, so every weekday in the loop is measured against the same instant.
       Calendar now = Calendar.getInstance();
       int todayDow = now.get(Calendar.DAY_OF_WEEK);

       // heure de la journée de l'alarme, placée sur aujourd'hui
       Calendar alarmCalTmp = Calendar.getInstance();
       Calendar targetTime = Calendar.getInstance();
       targetTime.setTimeInMillis(triggerAtMillis);
       int hour = targetTime.get(Calendar.HOUR_OF_DAY);
       int minute = targetTime.get(Calendar.MINUTE);
       alarmCalTmp.set(Calendar.HOUR_OF_DAY, hour);
       alarmCalTmp.set(Calendar.MINUTE, minute);
       // Milliseconds are not cleared here, so they carry over from the moment the Calendar was
       // created.
       alarmCalTmp.set(Calendar.SECOND, 0);

       for (Integer repeatDay : activeDays) {
           // Calculer le prochain jour correspondant à repeatDay
           Calendar nextAlarmCal = (Calendar) alarmCalTmp.clone();
           // repeatDay = 1 (dimanche) à 7 (samedi)
           int delta = (repeatDay - todayDow + 7) % 7;
           // Only the same weekday needs this: if today's alarm time has already passed, it moves
           // a full week ahead instead of firing at once. With todayDow 4 and repeatDay 2, (2 - 4
           // + 7) % 7 = 5, so it fires in five days.
           if (delta == 0 && nextAlarmCal.before(now)) {
               delta = 7;
           }

           // Adding days through DAY_OF_YEAR rolls over month and year ends.
           nextAlarmCal.add(Calendar.DAY_OF_YEAR, delta);  //decalage entre le jour courant et dans qtes jours daus le temps

           Random random = new Random();
           int DynamicRandomId = random.nextInt(100000000);

           long uniqueIdentification = (long) System.currentTimeMillis();
           // Each scheduled day gets a new id: the current time plus a random number below
           // 100000000. The id differs on every run, so earlier PendingIntents keep their own
           // request codes.
           uniqueIdentification += DynamicRandomId;


           Intent intent = new Intent(appContext, AlarmReceiver.class);
           // The long id is cast to int, which keeps only its low 32 bits; the same int serves as
           // the request code below.
           intent.putExtra("id", (int) uniqueIdentification);
           intent.putExtra("repeat",true);
           intent.putExtra("ringtoneUri", uriString);
           intent.putExtra("time", nextAlarmCal.getTimeInMillis());
           intent.putExtra("title", alarm.name);


           PendingIntent pendingIntent = PendingIntent.getBroadcast(
                   appContext,
                   (int) uniqueIdentification,    // pour les jours repetitifs
                   intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE

           );

           // As for one-shot alarms, a null AlarmManager skips this weekday silently.
           if (alarmManager != null) {
               alarmManager.setExactAndAllowWhileIdle(
                       AlarmManager.RTC_WAKEUP,
                       nextAlarmCal.getTimeInMillis(), // définis en haut la variable qui contient la date voulue
                       pendingIntent
               );
           }
       }

   }
}
