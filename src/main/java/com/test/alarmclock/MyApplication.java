/*
 * Sets up app-wide state when the process starts: a static SharedPreferences handle and editor, a
 * possible switch away from the system's dark theme, Firebase, and an asynchronous Remote Config
 * fetch whose result goes to RemoteIdListener. On a launch where the integer preference firstCheck
 * is still 0, it seeds the database through AlarmHelper with two default alarms and two default
 * timers, starts a background CacheLoader thread, and then sets the flag to 1. The static helpers
 * savePreference and fetchAds reuse the editor created in onCreate, so they depend on onCreate
 * having run first. fetchAds copies ad fields from one Firestore document into comma-joined
 * preference strings, and a fixed JSON list of time-zone entries is held as a field.
 */
package com.test.alarmclock;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Database.Model.TimerModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Extending MultiDexApplication has the multidex support library install the secondary dex files
 * when the application context is attached, which happens before onCreate runs.
 */
public class MyApplication extends MultiDexApplication {

    /**
     * JSON array in which each object has a "zone" string, a region ID in the tz database naming
     * style, and a "selected" boolean. Exactly four entries are true (Asia/Dubai, Europe/Berlin,
     * Europe/London and Europe/Moscow), and every other entry is false. Every piece is a literal,
     * so the value is one fixed string. When editing it, keep a comma between objects and none
     * after the last, or a JSON parser will reject the whole array.
     */
    public final String zonesJson = "[\n" +
            " {\"zone\": \"Africa/Abidjan\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Accra\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Addis_Ababa\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Algiers\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Asmara\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Bamako\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Bangui\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Banjul\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Bissau\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Blantyre\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Brazzaville\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Bujumbura\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Cairo\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Casablanca\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Ceuta\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Conakry\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Dakar\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Dar_es_Salaam\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Djibouti\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Douala\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/El_Aaiun\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Freetown\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Gaborone\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Harare\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Johannesburg\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Juba\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Kampala\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Khartoum\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Kigali\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Kinshasa\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Lagos\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Libreville\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Lome\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Luanda\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Lubumbashi\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Lusaka\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Malabo\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Maputo\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Maseru\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Mbabane\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Mogadishu\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Monrovia\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Nairobi\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Ndjamena\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Niamey\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Nouakchott\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Ouagadougou\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Porto-Novo\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Sao_Tome\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Tripoli\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Tunis\", \"selected\": false},\n" +
            " {\"zone\": \"Africa/Windhoek\", \"selected\": false},\n" +
            " {\"zone\": \"America/Adak\", \"selected\": false},\n" +
            " {\"zone\": \"America/Anchorage\", \"selected\": false},\n" +
            " {\"zone\": \"America/Anguilla\", \"selected\": false},\n" +
            " {\"zone\": \"America/Antigua\", \"selected\": false},\n" +
            " {\"zone\": \"America/Araguaina\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Buenos_Aires\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Catamarca\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Cordoba\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Jujuy\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/La_Rioja\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Mendoza\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Rio_Gallegos\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Salta\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/San_Juan\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/San_Luis\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Tucuman\", \"selected\": false},\n" +
            " {\"zone\": \"America/Argentina/Ushuaia\", \"selected\": false},\n" +
            " {\"zone\": \"America/Aruba\", \"selected\": false},\n" +
            " {\"zone\": \"America/Asuncion\", \"selected\": false},\n" +
            " {\"zone\": \"America/Atikokan\", \"selected\": false},\n" +
            " {\"zone\": \"America/Bahia\", \"selected\": false},\n" +
            " {\"zone\": \"America/Bahia_Banderas\", \"selected\": false},\n" +
            " {\"zone\": \"America/Barbados\", \"selected\": false},\n" +
            " {\"zone\": \"America/Belem\", \"selected\": false},\n" +
            " {\"zone\": \"America/Belize\", \"selected\": false},\n" +
            " {\"zone\": \"America/Blanc-Sablon\", \"selected\": false},\n" +
            " {\"zone\": \"America/Boa_Vista\", \"selected\": false},\n" +
            " {\"zone\": \"America/Bogota\", \"selected\": false},\n" +
            " {\"zone\": \"America/Boise\", \"selected\": false},\n" +
            " {\"zone\": \"America/Cambridge_Bay\", \"selected\": false},\n" +
            " {\"zone\": \"America/Campo_Grande\", \"selected\": false},\n" +
            " {\"zone\": \"America/Cancun\", \"selected\": false},\n" +
            " {\"zone\": \"America/Caracas\", \"selected\": false},\n" +
            " {\"zone\": \"America/Cayenne\", \"selected\": false},\n" +
            " {\"zone\": \"America/Cayman\", \"selected\": false},\n" +
            " {\"zone\": \"America/Chicago\", \"selected\": false},\n" +
            " {\"zone\": \"America/Chihuahua\", \"selected\": false},\n" +
            " {\"zone\": \"America/Ciudad_Juarez\", \"selected\": false},\n" +
            " {\"zone\": \"America/Costa_Rica\", \"selected\": false},\n" +
            " {\"zone\": \"America/Creston\", \"selected\": false},\n" +
            " {\"zone\": \"America/Cuiaba\", \"selected\": false},\n" +
            " {\"zone\": \"America/Curacao\", \"selected\": false},\n" +
            " {\"zone\": \"America/Danmarkshavn\", \"selected\": false},\n" +
            " {\"zone\": \"America/Dawson\", \"selected\": false},\n" +
            " {\"zone\": \"America/Dawson_Creek\", \"selected\": false},\n" +
            " {\"zone\": \"America/Denver\", \"selected\": false},\n" +
            " {\"zone\": \"America/Detroit\", \"selected\": false},\n" +
            " {\"zone\": \"America/Dominica\", \"selected\": false},\n" +
            " {\"zone\": \"America/Edmonton\", \"selected\": false},\n" +
            " {\"zone\": \"America/Eirunepe\", \"selected\": false},\n" +
            " {\"zone\": \"America/El_Salvador\", \"selected\": false},\n" +
            " {\"zone\": \"America/Fort_Nelson\", \"selected\": false},\n" +
            " {\"zone\": \"America/Fortaleza\", \"selected\": false},\n" +
            " {\"zone\": \"America/Glace_Bay\", \"selected\": false},\n" +
            " {\"zone\": \"America/Goose_Bay\", \"selected\": false},\n" +
            " {\"zone\": \"America/Grand_Turk\", \"selected\": false},\n" +
            " {\"zone\": \"America/Grenada\", \"selected\": false},\n" +
            " {\"zone\": \"America/Guadeloupe\", \"selected\": false},\n" +
            " {\"zone\": \"America/Guatemala\", \"selected\": false},\n" +
            " {\"zone\": \"America/Guayaquil\", \"selected\": false},\n" +
            " {\"zone\": \"America/Guyana\", \"selected\": false},\n" +
            " {\"zone\": \"America/Halifax\", \"selected\": false},\n" +
            " {\"zone\": \"America/Havana\", \"selected\": false},\n" +
            " {\"zone\": \"America/Hermosillo\", \"selected\": false},\n" +
            " {\"zone\": \"America/Indiana/Indianapolis\", \"selected\": false},\n" +
            " {\"zone\": \"America/Indiana/Knox\", \"selected\": false},\n" +
            " {\"zone\": \"America/Indiana/Marengo\", \"selected\": false},\n" +
            " {\"zone\": \"America/Indiana/Petersburg\", \"selected\": false},\n" +
            " {\"zone\": \"America/Indiana/Tell_City\", \"selected\": false},\n" +
            " {\"zone\": \"America/Indiana/Vevay\", \"selected\": false},\n" +
            " {\"zone\": \"America/Indiana/Vincennes\", \"selected\": false},\n" +
            " {\"zone\": \"America/Indiana/Winamac\", \"selected\": false},\n" +
            " {\"zone\": \"America/Inuvik\", \"selected\": false},\n" +
            " {\"zone\": \"America/Iqaluit\", \"selected\": false},\n" +
            " {\"zone\": \"America/Jamaica\", \"selected\": false},\n" +
            " {\"zone\": \"America/Juneau\", \"selected\": false},\n" +
            " {\"zone\": \"America/Kentucky/Louisville\", \"selected\": false},\n" +
            " {\"zone\": \"America/Kentucky/Monticello\", \"selected\": false},\n" +
            " {\"zone\": \"America/Kralendijk\", \"selected\": false},\n" +
            " {\"zone\": \"America/La_Paz\", \"selected\": false},\n" +
            " {\"zone\": \"America/Lima\", \"selected\": false},\n" +
            " {\"zone\": \"America/Los_Angeles\", \"selected\": false},\n" +
            " {\"zone\": \"America/Lower_Princes\", \"selected\": false},\n" +
            " {\"zone\": \"America/Maceio\", \"selected\": false},\n" +
            " {\"zone\": \"America/Managua\", \"selected\": false},\n" +
            " {\"zone\": \"America/Manaus\", \"selected\": false},\n" +
            " {\"zone\": \"America/Marigot\", \"selected\": false},\n" +
            " {\"zone\": \"America/Martinique\", \"selected\": false},\n" +
            " {\"zone\": \"America/Matamoros\", \"selected\": false},\n" +
            " {\"zone\": \"America/Mazatlan\", \"selected\": false},\n" +
            " {\"zone\": \"America/Menominee\", \"selected\": false},\n" +
            " {\"zone\": \"America/Merida\", \"selected\": false},\n" +
            " {\"zone\": \"America/Metlakatla\", \"selected\": false},\n" +
            " {\"zone\": \"America/Mexico_City\", \"selected\": false},\n" +
            " {\"zone\": \"America/Miquelon\", \"selected\": false},\n" +
            " {\"zone\": \"America/Moncton\", \"selected\": false},\n" +
            " {\"zone\": \"America/Monterrey\", \"selected\": false},\n" +
            " {\"zone\": \"America/Montevideo\", \"selected\": false},\n" +
            " {\"zone\": \"America/Montserrat\", \"selected\": false},\n" +
            " {\"zone\": \"America/Nassau\", \"selected\": false},\n" +
            " {\"zone\": \"America/New_York\", \"selected\": false},\n" +
            " {\"zone\": \"America/Nome\", \"selected\": false},\n" +
            " {\"zone\": \"America/Noronha\", \"selected\": false},\n" +
            " {\"zone\": \"America/North_Dakota/Beulah\", \"selected\": false},\n" +
            " {\"zone\": \"America/North_Dakota/Center\", \"selected\": false},\n" +
            " {\"zone\": \"America/North_Dakota/New_Salem\", \"selected\": false},\n" +
            " {\"zone\": \"America/Nuuk\", \"selected\": false},\n" +
            " {\"zone\": \"America/Ojinaga\", \"selected\": false},\n" +
            " {\"zone\": \"America/Panama\", \"selected\": false},\n" +
            " {\"zone\": \"America/Paramaribo\", \"selected\": false},\n" +
            " {\"zone\": \"America/Phoenix\", \"selected\": false},\n" +
            " {\"zone\": \"America/Port-au-Prince\", \"selected\": false},\n" +
            " {\"zone\": \"America/Port_of_Spain\", \"selected\": false},\n" +
            " {\"zone\": \"America/Porto_Velho\", \"selected\": false},\n" +
            " {\"zone\": \"America/Puerto_Rico\", \"selected\": false},\n" +
            " {\"zone\": \"America/Punta_Arenas\", \"selected\": false},\n" +
            " {\"zone\": \"America/Rankin_Inlet\", \"selected\": false},\n" +
            " {\"zone\": \"America/Recife\", \"selected\": false},\n" +
            " {\"zone\": \"America/Regina\", \"selected\": false},\n" +
            " {\"zone\": \"America/Resolute\", \"selected\": false},\n" +
            " {\"zone\": \"America/Rio_Branco\", \"selected\": false},\n" +
            " {\"zone\": \"America/Santarem\", \"selected\": false},\n" +
            " {\"zone\": \"America/Santiago\", \"selected\": false},\n" +
            " {\"zone\": \"America/Santo_Domingo\", \"selected\": false},\n" +
            " {\"zone\": \"America/Sao_Paulo\", \"selected\": false},\n" +
            " {\"zone\": \"America/Scoresbysund\", \"selected\": false},\n" +
            " {\"zone\": \"America/Sitka\", \"selected\": false},\n" +
            " {\"zone\": \"America/St_Barthelemy\", \"selected\": false},\n" +
            " {\"zone\": \"America/St_Johns\", \"selected\": false},\n" +
            " {\"zone\": \"America/St_Kitts\", \"selected\": false},\n" +
            " {\"zone\": \"America/St_Lucia\", \"selected\": false},\n" +
            " {\"zone\": \"America/St_Thomas\", \"selected\": false},\n" +
            " {\"zone\": \"America/St_Vincent\", \"selected\": false},\n" +
            " {\"zone\": \"America/Swift_Current\", \"selected\": false},\n" +
            " {\"zone\": \"America/Tegucigalpa\", \"selected\": false},\n" +
            " {\"zone\": \"America/Thule\", \"selected\": false},\n" +
            " {\"zone\": \"America/Tijuana\", \"selected\": false},\n" +
            " {\"zone\": \"America/Toronto\", \"selected\": false},\n" +
            " {\"zone\": \"America/Tortola\", \"selected\": false},\n" +
            " {\"zone\": \"America/Vancouver\", \"selected\": false},\n" +
            " {\"zone\": \"America/Whitehorse\", \"selected\": false},\n" +
            " {\"zone\": \"America/Winnipeg\", \"selected\": false},\n" +
            " {\"zone\": \"America/Yakutat\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Casey\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Davis\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/DumontDUrville\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Macquarie\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Mawson\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/McMurdo\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Palmer\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Rothera\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Syowa\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Troll\", \"selected\": false},\n" +
            " {\"zone\": \"Antarctica/Vostok\", \"selected\": false},\n" +
            " {\"zone\": \"Arctic/Longyearbyen\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Aden\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Almaty\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Amman\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Anadyr\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Aqtau\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Aqtobe\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Ashgabat\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Atyrau\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Baghdad\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Bahrain\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Baku\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Bangkok\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Barnaul\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Beirut\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Bishkek\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Brunei\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Chita\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Colombo\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Damascus\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Dhaka\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Dili\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Dubai\", \"selected\": true},\n" +
            " {\"zone\": \"Asia/Dushanbe\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Famagusta\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Gaza\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Hebron\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Ho_Chi_Minh\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Hong_Kong\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Hovd\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Irkutsk\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Jakarta\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Jayapura\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Jerusalem\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Kabul\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Kamchatka\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Karachi\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Kathmandu\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Khandyga\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Kolkata\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Krasnoyarsk\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Kuala_Lumpur\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Kuching\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Kuwait\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Macau\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Magadan\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Makassar\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Manila\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Muscat\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Nicosia\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Novokuznetsk\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Novosibirsk\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Omsk\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Oral\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Phnom_Penh\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Pontianak\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Pyongyang\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Qatar\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Qostanay\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Qyzylorda\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Riyadh\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Sakhalin\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Samarkand\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Seoul\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Shanghai\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Singapore\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Srednekolymsk\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Taipei\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Tashkent\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Tbilisi\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Tehran\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Thimphu\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Tokyo\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Tomsk\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Ulaanbaatar\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Urumqi\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Ust-Nera\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Vientiane\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Vladivostok\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Yakutsk\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Yangon\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Yekaterinburg\", \"selected\": false},\n" +
            " {\"zone\": \"Asia/Yerevan\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/Azores\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/Bermuda\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/Canary\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/Cape_Verde\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/Faroe\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/Madeira\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/Reykjavik\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/South_Georgia\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/St_Helena\", \"selected\": false},\n" +
            " {\"zone\": \"Atlantic/Stanley\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Adelaide\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Brisbane\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Broken_Hill\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Darwin\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Eucla\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Hobart\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Lindeman\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Lord_Howe\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Melbourne\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Perth\", \"selected\": false},\n" +
            " {\"zone\": \"Australia/Sydney\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Amsterdam\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Andorra\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Astrakhan\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Athens\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Belgrade\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Berlin\", \"selected\": true},\n" +
            " {\"zone\": \"Europe/Bratislava\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Brussels\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Bucharest\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Budapest\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Busingen\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Chisinau\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Copenhagen\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Dublin\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Gibraltar\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Guernsey\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Helsinki\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Isle_of_Man\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Istanbul\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Jersey\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Kaliningrad\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Kirov\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Kyiv\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Lisbon\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Ljubljana\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/London\", \"selected\": true},\n" +
            " {\"zone\": \"Europe/Luxembourg\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Madrid\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Malta\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Mariehamn\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Minsk\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Monaco\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Moscow\", \"selected\": true},\n" +
            " {\"zone\": \"Europe/Oslo\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Paris\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Podgorica\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Prague\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Riga\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Rome\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Samara\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/San_Marino\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Sarajevo\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Saratov\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Simferopol\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Skopje\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Sofia\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Stockholm\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Tallinn\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Tirane\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Ulyanovsk\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Vaduz\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Vatican\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Vienna\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Vilnius\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Volgograd\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Warsaw\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Zagreb\", \"selected\": false},\n" +
            " {\"zone\": \"Europe/Zurich\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Antananarivo\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Chagos\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Christmas\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Cocos\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Comoro\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Kerguelen\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Mahe\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Maldives\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Mauritius\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Mayotte\", \"selected\": false},\n" +
            " {\"zone\": \"Indian/Reunion\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Apia\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Auckland\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Bougainville\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Chatham\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Chuuk\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Easter\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Efate\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Fakaofo\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Fiji\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Funafuti\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Galapagos\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Gambier\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Guadalcanal\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Guam\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Honolulu\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Kanton\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Kiritimati\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Kosrae\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Kwajalein\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Majuro\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Marquesas\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Midway\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Nauru\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Niue\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Norfolk\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Noumea\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Pago_Pago\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Palau\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Pitcairn\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Pohnpei\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Port_Moresby\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Rarotonga\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Saipan\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Tahiti\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Tarawa\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Tongatapu\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Wake\", \"selected\": false},\n" +
            " {\"zone\": \"Pacific/Wallis\", \"selected\": false}\n" +
            "]";
    /**
     * Assigned only inside the first-run branch of onCreate. On launches where firstCheck is
     * already 1, this class leaves it null, so code that reads it must not assume it is set.
     */
    public AlarmHelper alarmHelper;
    /**
     * Static so that the static helpers savePreference and fetchAds can reach it without an
     * instance. It is assigned in onCreate and is null until then.
     */
    public static SharedPreferences prefs;
    /**
     * A single editor is created once and shared by every write in this class. Each put is
     * followed by apply, so changes show in prefs at once and reach disk later.
     */
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Obtained in onCreate. The only use shown here is the fetchAndActivate call made during
     * startup.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Declared final, so a subclass cannot replace this startup sequence. The preferences are
     * created before the first-run check because that check reads them, and the flag is written
     * last so it records only a finished seeding pass.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        var PREFS_NAME = "alarmPref";
        // MODE_PRIVATE keeps the file readable only by this app. Every key this class uses lives
        // in this one file: firstCheck, remote_id, ads_instance and the eight ad keys written by
        // fetchAds.
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The check runs only on API 29 (Q) and above. On older versions, and whenever the system
        // is in light mode, the AppCompat default night mode is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Masking uiMode with UI_MODE_NIGHT_MASK leaves one of UI_MODE_NIGHT_YES,
            // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED. Only YES counts as night here, so an
            // undefined value does not trigger the switch.
            boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            if (isNightMode) {
                // When the device is in dark mode, this forces AppCompat activities to use the
                // light theme instead of following the system. The setting is process-wide and
                // lasts until something else calls setDefaultNightMode.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        // Passes the application itself as the context for initialising the default Firebase app.
        FirebaseApp.initializeApp(this);
        // fetchAndActivate returns a Task at once, and the fetch runs asynchronously, so the rest
        // of onCreate proceeds before any remote values arrive. RemoteIdListener, built with this
        // application, is called when the task completes, whether it succeeded or failed.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteIdListener(this));
        // getInt returns the default 0 when the key is absent, which is the case on a fresh
        // install or after app data is cleared. Only then does the seeding block run. Later
        // launches find 1 and skip it.
        if (prefs.getInt("firstCheck", 0) == 0) {
            // Obtained with this application as context. Its alarmDao and timerDao carry every
            // insert in this block.
            alarmHelper = AlarmHelper.getInstance(this);
            // Default alarm values
            long wakeUpTimeInMillis;
            long sleepTimeInMillis;

            // Seven entries, all set to 1. Arrays.asList returns a fixed-size view, so its
            // contents are copied into a resizable ArrayList, and that copy is what the alarm
            // models receive.
            List<Integer> defaultDays = Arrays.asList(1, 1, 1, 1, 1, 1, 1);
            // The same customDays instance is passed to both AlarmModel constructors below.
            ArrayList<Integer> customDays = new ArrayList<>(defaultDays);
            // Calendar instance for current time
            Calendar currentTime = Calendar.getInstance();
            // Wake up time at 8:00 AM
            Calendar wakeUpTime = (Calendar) currentTime.clone();
            // HOUR_OF_DAY uses the 24-hour clock. Clearing minute, second and millisecond makes
            // the time exactly 08:00:00.000 on today's date in the device's default time zone.
            wakeUpTime.set(Calendar.HOUR_OF_DAY, 8);
            wakeUpTime.set(Calendar.MINUTE, 0);
            wakeUpTime.set(Calendar.SECOND, 0);
            wakeUpTime.set(Calendar.MILLISECOND, 0);
            // Check if 8:00 AM has already passed for today
            if (currentTime.after(wakeUpTime)) {
                // Traced: at 09:30, today's 08:00 is already past, so it moves to 08:00 tomorrow.
                // At 07:15 it stays today. At exactly 08:00:00.000, after() is false, so today's
                // time is kept. Adding to DATE rolls over month and year ends, for example from
                // the last day of a month to the first day of the next.
                wakeUpTime.add(Calendar.DATE, 1); // Adjust to the next day
            }
            // Epoch milliseconds, so the alarm is stored as an absolute instant fixed from the
            // time zone the device had during seeding.
            wakeUpTimeInMillis = wakeUpTime.getTimeInMillis();

            // Sleep time at 10:00
            Calendar sleepCurrentTime = Calendar.getInstance();
            // Reads the clock again rather than reusing currentTime, so the two comparisons can
            // see slightly different "now" values, a few milliseconds apart.
            Calendar sleepTime = (Calendar) sleepCurrentTime.clone();
            // HOUR_OF_DAY 10 is 10:00 in the morning, two hours after the wake-up time. Traced: at
            // 09:30, wake-up becomes 08:00 tomorrow while this stays at 10:00 today, so this alarm
            // is the sooner one. At 11:00, both move to tomorrow.
            sleepTime.set(Calendar.HOUR_OF_DAY, 10);
            sleepTime.set(Calendar.MINUTE, 0);
            sleepTime.set(Calendar.SECOND, 0);
            sleepTime.set(Calendar.MILLISECOND, 0);
            // Check if 10:00 has already passed for today
            if (sleepCurrentTime.after(sleepTime)) {
                // Same rule as for wake-up: only a time strictly in the past moves forward one
                // day, and a time equal to now is kept.
                sleepTime.add(Calendar.DATE, 1); // Adjust to the next day
            }
            // Same epoch-millisecond form as wakeUpTimeInMillis, so both alarms are stored as
            // instants of the same kind.
            sleepTimeInMillis = sleepTime.getTimeInMillis();


            // Create default alarm models
            AlarmModel wakeUpAlarm = new AlarmModel(
                    "Wake Up",
                    wakeUpTimeInMillis,
                    0,
                    123456789,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString(),
                    3,
                    1,
                    true,
                    false,
                    customDays
            );

            // Built with the same literal arguments as the wake-up alarm except for the label, the
            // time and the fourth argument (987654321 here, 123456789 there).
            // getDefaultUri(TYPE_ALARM) returns the URI of the system's default-alarm-sound
            // setting rather than a particular sound file, so playback follows whatever the user
            // has chosen as the default.
            AlarmModel sleepAlarm = new AlarmModel(
                    "Sleep",
                    sleepTimeInMillis,
                    0,
                    987654321,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString(),
                    3,
                    1,
                    true,
                    false,
                    customDays
            );

            // Insert alarms into the database
            alarmHelper.alarmDao().insert(wakeUpAlarm);
            // The wake-up alarm is inserted first, then the sleep alarm, each through alarmDao()
            // on alarmHelper.
            alarmHelper.alarmDao().insert(sleepAlarm);

            // Default timer models
            TimerModel bruthTimer = new TimerModel("Brush Time", "00:02:00"); // 2 minutes


            // Durations are written as "HH:MM:SS" strings with two digits per field: "00:05:00" is
            // five minutes, and ninety minutes would be "01:30:00".
            TimerModel meditationTimer = new TimerModel("Meditation", "00:05:00");
            // Insert timers into the database
            alarmHelper.timerDao().insert(bruthTimer);
            // Inserted after bruthTimer, through timerDao() on the same helper.
            alarmHelper.timerDao().insert(meditationTimer);

            // CacheLoader runs as a plain Runnable on a new thread, with this application passed
            // in.
            Thread t3 = new Thread(new CacheLoader(this));
            // The thread is never joined. onCreate goes on to set the flag and return while the
            // loader may still be running, so its work overlaps with the start of the first
            // activity.
            t3.start();
            // Mark the first-run setup as done
            prefsEditor.putInt("firstCheck", 1).apply();
            // The flag is set only after the four inserts and the thread start have been issued.
            // If the process ends before this point, firstCheck is still 0 and the whole seeding
            // block runs again on the next launch.
            prefsEditor.commit();
        }
    }

    /**
     * Writes one string through the shared editor. apply updates the in-memory values at once and
     * writes to disk later, and a second call with the same key replaces the earlier value.
     * prefsEditor is assigned only in onCreate, so a call made before onCreate finds it null.
     */
    public static void savePreference(String key, String value) {
        prefsEditor.putString(key, value).apply();
    }

    /**
     * Reads one Firestore document and, on success, turns its ad list into preference strings for
     * later reading. The call returns at once, and the writes happen later, when the listener runs
     * on the main thread.
     */
    public static void fetchAds() {
        // The document ID is the "remote_id" preference, or an empty string when that key is
        // absent. The failure listener has an empty body, so a failed read writes nothing and the
        // previously stored ad values stay in place.
        FirebaseFirestore
                .getInstance()
                .collection("ads")
                .document(prefs.getString("remote_id", ""))
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    // When the document is missing, nothing is written, and earlier values of
                    // ads_instance and the ad keys remain.
                    if (documentSnapshot.exists()) {
                        // toObject maps the document's fields onto an AdsModelList, and its
                        // adsList field holds the individual ad entries.
                        List<AdsModel> adsModels = documentSnapshot.toObject(AdsModelList.class).adsList;

                        // A null list, for example when the document has no matching field, is
                        // handled like a missing document: nothing is stored.
                        if (adsModels != null) {
                            // The count is stored as a decimal string, so three ads give "3". An
                            // empty list stores "0", and each of the eight keys below becomes an
                            // empty string.
                            prefsEditor.putString("ads_instance", String.valueOf(adsModels.size())).apply();

                            // Eight parallel lists are filled in the same loop, so index i in each
                            // one comes from the i-th ad. After joining, the i-th comma-separated
                            // piece of every key belongs to the same ad.
                            ArrayList<String> actions = new ArrayList<>();
                            ArrayList<String> buttons = new ArrayList<>();
                            ArrayList<String> paragraphs = new ArrayList<>();
                            ArrayList<String> pictures = new ArrayList<>();
                            ArrayList<String> titles = new ArrayList<>();
                            ArrayList<String> icons = new ArrayList<>();
                            ArrayList<String> logos = new ArrayList<>();
                            ArrayList<String> fullPosters = new ArrayList<>();

                            // Iterates in the order the document lists the ads, which fixes the
                            // position each ad takes in every joined string.
                            for (AdsModel adsModel : adsModels) {
                                actions.add(adsModel.getAction());
                                buttons.add(adsModel.getButton());
                                paragraphs.add(adsModel.getParagraph());
                                pictures.add(adsModel.getPic());
                                titles.add(adsModel.getH2());
                                icons.add(adsModel.getIcon());
                                logos.add(adsModel.getLogo());
                                fullPosters.add(adsModel.getPic_full());
                            }

                            // Values are joined with "," and no escaping. Two ads with titles
                            // "Sale" and "New" give adtitle "Sale,New", and pieces line up by
                            // index only while no value itself contains a comma. Getter-to-key
                            // pairs worth noting: getH2 goes to adtitle, getPic to adpicture and
                            // getPic_full to adfullpicture.
                            savePreference("adaction", android.text.TextUtils.join(",", actions));
                            savePreference("adbutton", android.text.TextUtils.join(",", buttons));
                            savePreference("adparagraph", android.text.TextUtils.join(",", paragraphs));
                            savePreference("adpicture", android.text.TextUtils.join(",", pictures));
                            savePreference("adtitle", android.text.TextUtils.join(",", titles));
                            savePreference("adicon", android.text.TextUtils.join(",", icons));
                            savePreference("adlogo", android.text.TextUtils.join(",", logos));
                            savePreference("adfullpicture", android.text.TextUtils.join(",", fullPosters));
                        }
                    }
                }).addOnFailureListener(e -> {
                });
    }

}
