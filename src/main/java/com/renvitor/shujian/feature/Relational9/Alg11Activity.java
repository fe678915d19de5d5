/*
 * Builds short text values from fixed numbers, the current year, the screen metrics or the running
 * process's name, and writes each one into a file with a numeric suffix appended, but only when
 * that file already exists. The write methods are independent: they share no fields, need no call
 * order, and each opens its own FileWriter, which truncates the target before writing. Several
 * birth-year methods write the same relative path birth, so whichever runs last sets its contents.
 * onCreate only sets the layout and calls none of the write methods, and every IOException is
 * printed and swallowed, so callers never see a failure.
 */
package com.renvitor.shujian.feature.Relational9;

import res.LayoutIds;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Declares no fields, so every method works only with locals, the system display metrics and the
 * file system.
 */
public class Alg11Activity extends Activity {

    /**
     * Concatenation gives 1小时29分32秒, with units for hours, minutes and seconds; 5372 is then
     * appended, so birth_5372 receives 1小时29分32秒5372.
     */
    public void writeDurationRecordFirst() {
        String clickDuration="1小时"+29+"分"+32+"秒";
        // A relative path, so like any relative java.io.File it resolves against the process's
        // current working directory.
        final File durationFile = new File("birth_5372");
        // This guard means the method never creates the file, because FileWriter would otherwise
        // create a missing one.
        if (durationFile.exists()) {
            try {
                // FileWriter opened without the append flag truncates existing content, so each
                // call replaces the file rather than adding to it; the later append call only
                // writes into this fresh stream.
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "5372";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                // A failed open or write is only printed, and the method still returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * For a year value Y the written text is (Y−9664)-01-01 followed by 9664. Any four-digit year
     * is below 9664, so the difference is negative and the text starts with a minus sign.
     */
    public void writeBirthYearRecordFirst() {
        // Integer.valueOf turns the formatted four-digit year back into an int so the offset can
        // be subtracted arithmetically.
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 9664;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        // Every birth-year method in this class targets this same path, each with its own offset,
        // so each call overwrites the previous one's result.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                // The offset digits follow the day directly with no separator, so the last field
                // reads 01 then 9664 as one run of digits.
                birthyear = birthyear + "9664";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the first duration writer with 1 hour 15 minutes 10 seconds, so birth_4510 receives
     * 1小时15分10秒4510.
     */
    public void writeDurationRecordFifth() {
        String clickDuration="1小时"+15+"分"+10+"秒";
        final File durationFile = new File("birth_4510");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "4510";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdlineFourth() {
        // Application.getProcessName exists only from API 28 (P), so this check keeps older
        // devices from calling it; on those devices the name comes from procfs instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes. readLine
                // stops only at a line break or end of file, so those separators stay inside the
                // string.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // readLine returns null for an empty file, and the concatenation below would then
                // write null1238.
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_1238.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "1238";
                        fileWriter.append(processName);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Offset 8843: a year value Y produces (Y−8843)-01-01 followed by 8843, written over whatever
     * birth held.
     */
    public void writeBirthYearRecordFourth() {
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 8843;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                birthyear = birthyear + "8843";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Integer parts are concatenated without padding, so 2 minutes stays one digit and birth_3736
     * receives 1小时2分16秒3736.
     */
    public void writeDurationRecordSixth() {
        String clickDuration="1小时"+2+"分"+16+"秒";
        final File durationFile = new File("birth_3736");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "3736";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no hour part, so the label starts with minutes: 35分6秒 followed by 2106.
     */
    public void writeDurationRecordSeventh() {
        String clickDuration=35+"分"+6+"秒";
        final File durationFile = new File("birth_2106");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "2106";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时39分38秒5978 to birth_5978, replacing that file's contents when it exists.
     */
    public void writeDurationRecordEighth() {
        String clickDuration="1小时"+39+"分"+38+"秒";
        final File durationFile = new File("birth_5978");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "5978";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5510 keeps the difference negative for any four-digit year, so the text starts with a
     * minus sign before -01-01 and the trailing 5510.
     */
    public void writeBirthYearRecordFifth() {
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 5510;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                birthyear = birthyear + "5510";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 1781 the difference stays positive for any year after 1781, so unlike the other
     * birth-year writers the text starts with a digit.
     */
    public void writeBirthYearRecordSixth() {
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 1781;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                birthyear = birthyear + "1781";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * widthPixels divided by xdpi, the physical pixels per inch across, gives the screen width in
     * inches. For 1080 pixels at 400 dpi the quotient is 2.7, which becomes 2.74980 once 4980 is
     * appended.
     */
    public void writeDisplayDensityFirst() {
        // Resources.getSystem supplies system-wide resources, so these metrics are not read from
        // this activity's own context.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        // Float division never throws: an xdpi of 0 would yield Infinity, and Infinity4980 would
        // be written.
        float displayDensity = screenWidth / xdpi;
        final File densityFile = new File("/sdcard/prefs_4980.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                // Float-to-string gives the shortest decimal form, so the suffix lands right after
                // the last significant digit and cannot be told apart from it.
                String density = displayDensity + "";
                density = density + "4980";
                fileWriter.append(density);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation as the first density writer, with suffix 2904 and target
     * prefs_2904.pf on external storage.
     */
    public void writeDisplayDensitySecond() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float displayDensity = screenWidth / xdpi;
        final File densityFile = new File("/sdcard/prefs_2904.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                String density = displayDensity + "";
                density = density + "2904";
                fileWriter.append(density);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时22分22秒8542 to birth_8542 only when that file already exists.
     */
    public void writeDurationRecordSecond() {
        String clickDuration="2小时"+22+"分"+22+"秒";
        final File durationFile = new File("birth_8542");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "8542";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时34分20秒5660 to birth_5660; the exists guard and truncation work as in the other
     * duration writers.
     */
    public void writeDurationRecordThird() {
        String clickDuration="1小时"+34+"分"+20+"秒";
        final File durationFile = new File("birth_5660");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "5660";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9244: a year value Y gives (Y−9244)-01-01 followed by 9244, negative for any
     * four-digit year.
     */
    public void writeBirthYearRecordSecond() {
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 9244;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                birthyear = birthyear + "9244";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时10分7秒4207 to birth_4207, with the single-digit seconds left unpadded.
     */
    public void writeDurationRecordFourth() {
        String clickDuration="1小时"+10+"分"+7+"秒";
        final File durationFile = new File("birth_4207");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "4207";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch process-name logic as the fourth cmdline writer; only the pre-P branch
     * writes anything, to /sdcard/pid_2279.txt with suffix 2279.
     */
    public void writeProcessCmdlineFirst() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_2279.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "2279";
                        fileWriter.append(processName);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Offset 5974: a year value Y gives (Y−5974)-01-01 followed by 5974, again written to the
     * shared birth path.
     */
    public void writeBirthYearRecordThird() {
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 5974;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                birthyear = birthyear + "5974";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Before API 28 this reads the NUL-separated cmdline and writes it with suffix 8397 to
     * /sdcard/pid_8397.txt if that file exists.
     */
    public void writeProcessCmdlineSecond() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_8397.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "8397";
                        fileWriter.append(processName);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same as the other cmdline writers, targeting /sdcard/pid_4412.txt with suffix 4412; failures
     * in either the read or the write are printed and swallowed.
     */
    public void writeProcessCmdlineThird() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_4412.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "4412";
                        fileWriter.append(processName);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate before other setup; skipping it makes the framework
        // throw when the activity is created.
        super.onCreate(savedInstanceState);
        // Inflates the layout whose id LayoutIds.alg11Layout holds; no write method runs here.
        setContentView(LayoutIds.alg11Layout);
    }
}
