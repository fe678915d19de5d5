/*
 * Collects independent methods that each build a text value and write it, followed by a numeric
 * suffix, into a file that must already exist. The values come from fixed duration numbers, the
 * current year minus an offset, the screen width in inches, or the process name read from procfs
 * on devices older than API 28. No method reads shared state or depends on another, and every
 * FileWriter truncates its target, so repeated calls replace rather than accumulate content. All
 * IOExceptions are printed and swallowed, and onCreate only sets the layout without calling any
 * writer.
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
 * Has no fields; every method relies only on locals, the system display metrics and the file
 * system, so the methods may be called in any order.
 */
public class Args14Activity extends Activity {


    /**
     * Width in inches is widthPixels divided by xdpi. For 1080 pixels at 400 dpi the value is 2.7,
     * written as 2.79916 to /sdcard/prefs_9916.pf when that file exists.
     */
    public void writeDisplayDensityFirst() {        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float displayDensity = screenWidth / xdpi;
        final File densityFile = new File("/sdcard/prefs_9916.pf");
        // Without this guard FileWriter would create the file, so the method only ever overwrites
        // a file that some other code created.
        if (densityFile.exists()) {
            try {
                // FileWriter opened without the append flag truncates the file, so the append call
                // below writes into empty content.
                FileWriter fileWriter = new FileWriter(densityFile);
                String density = displayDensity + "";
                density = density + "9916";
                fileWriter.append(density);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Application.getProcessName is available only from API 28, so the branch picks it there and
     * reads /proc/<pid>/cmdline on older devices, where the text goes to /sdcard/pid_7971.txt.
     */
    public void writeProcessCmdlineFirst() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes rather than line breaks, so readLine
                // keeps those bytes in the returned string.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // readLine returns null for an empty file, and the string concatenation then
                // produces null7971.
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_7971.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "7971";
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
     * Same process-name path as the first cmdline writer, with suffix 7431 and target
     * /sdcard/pid_7431.txt.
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
                String pid = "/sdcard/pid_7431.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "7431";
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
     * For a year value Y the text is (Y−8626)-01-01 followed by 8626. Any four-digit year is below
     * 8626, so the number starts with a minus sign.
     */
    public void writeBirthYearRecordThird() {
        // The formatted four-digit year is parsed back into an int so the offset can be
        // subtracted.
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 8626;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        // A relative path resolved against the process's working directory; every birth-year
        // method here writes it, so the last call wins.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                birthyear = birthyear + "8626";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The three-digit suffix 798 merges with the decimals: a width of 2.7 inches is written as
     * 2.7798.
     */
    public void writeDisplayDensityFourth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        // Float division never throws; an xdpi of 0 would give Infinity, and that word plus the
        // suffix would be written.
        float displayDensity = screenWidth / xdpi;
        final File densityFile = new File("/sdcard/prefs_798.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                String density = displayDensity + "";
                density = density + "798";
                fileWriter.append(density);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value with suffix 4685, written to /sdcard/prefs_4685.pf only when it
     * already exists.
     */
    public void writeDisplayDensityFifth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float displayDensity = screenWidth / xdpi;
        final File densityFile = new File("/sdcard/prefs_4685.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                String density = displayDensity + "";
                density = density + "4685";
                fileWriter.append(density);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Before API 28 this writes the NUL-separated command line plus 2903 into /sdcard/pid_2903.txt
     * if present.
     */
    public void writeProcessCmdlineFourth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_2903.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "2903";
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
     * Concatenation yields 2小时29分31秒 for hours, minutes and seconds, and 8971 is appended before
     * writing to birth_8971.
     */
    public void writeDurationRecordFourth() {
        String clickDuration="2小时"+29+"分"+31+"秒";
        final File durationFile = new File("birth_8971");
        // The exists check keeps the method from creating the file, since FileWriter would create
        // a missing one.
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "8971";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name logic with suffix 3355; on API 28 and later no file is opened.
     */
    public void writeProcessCmdlineFifth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_3355.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "3355";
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
     * Writes 1小时56分29秒6989 to birth_6989, replacing that file's previous content.
     */
    public void writeDurationRecordFifth() {
        String clickDuration="1小时"+56+"分"+29+"秒";
        final File durationFile = new File("birth_6989");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "6989";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the command line before API 28 and writes it plus 9624 into /sdcard/pid_9624.txt when
     * that file exists.
     */
    public void writeProcessCmdlineSixth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_9624.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "9624";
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
     * Same as the other cmdline writers, targeting /sdcard/pid_8795.txt with suffix 8795; both the
     * read and the write failures are swallowed.
     */
    public void writeProcessCmdlineSeventh() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String pid = "/sdcard/pid_8795.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "8795";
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
     * Offset 3318: a year value Y gives (Y−3318)-01-01 followed by 3318, which is negative for any
     * four-digit year and overwrites the shared birth file.
     */
    public void writeBirthYearRecordFirst() {
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 3318;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                birthyear = birthyear + "3318";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the pre-API-28 command line plus 6771 into /sdcard/pid_6771.txt if that file exists.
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
                String pid = "/sdcard/pid_6771.txt";
                final File pidFile = new File(pid);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        processName = processName + "6771";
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
     * The two-digit suffix 54 follows the decimals directly, so a width of 2.7 inches becomes
     * 2.754 in /sdcard/prefs_54.pf.
     */
    public void writeDisplayDensitySecond() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float displayDensity = screenWidth / xdpi;
        final File densityFile = new File("/sdcard/prefs_54.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                String density = displayDensity + "";
                density = density + "54";
                fileWriter.append(density);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时37分2秒9422 to birth_9422; the two seconds stay one unpadded digit.
     */
    public void writeDurationRecordFirst() {
        String clickDuration="2小时"+37+"分"+2+"秒";
        final File durationFile = new File("birth_9422");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "9422";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no hour part: the label is 1分26秒, and the appended 86 gives 1分26秒86 in birth_86.
     */
    public void writeDurationRecordSecond() {
        String clickDuration="1分"+26+"秒";
        final File durationFile = new File("birth_86");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "86";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时38分15秒5895 to birth_5895 when that file already exists.
     */
    public void writeDurationRecordThird() {
        String clickDuration="1小时"+38+"分"+15+"秒";
        final File durationFile = new File("birth_5895");
        if (durationFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationFile);
                clickDuration = clickDuration + "5895";
                fileWriter.append(clickDuration);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1079 keeps the difference positive for any year after 1079, so this writer's text
     * starts with a digit, unlike the other birth-year methods here.
     */
    public void writeBirthYearRecordSecond() {
        int realbirthyear = Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()));
        int fakebirthyear = realbirthyear - 1079;
        String birthyear = fakebirthyear + "";
        birthyear = birthyear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                birthyear = birthyear + "1079";
                fileWriter.append(birthyear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The suffix 546 shares its first two digits with the 54 suffix of the second density writer,
     * but the two write different files: prefs_546.pf versus prefs_54.pf.
     */
    public void writeDisplayDensityThird() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float displayDensity = screenWidth / xdpi;
        final File densityFile = new File("/sdcard/prefs_546.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                String density = displayDensity + "";
                density = density + "546";
                fileWriter.append(density);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate before other setup, or the framework throws when the
        // activity is created.
        super.onCreate(savedInstanceState);
        // Sets the layout whose id LayoutIds.args14Layout holds; none of the write methods are
        // called from here.
        setContentView(LayoutIds.args14Layout);
    }
}
