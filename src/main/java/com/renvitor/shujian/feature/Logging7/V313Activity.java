/*
 * Records the process command line, literal elapsed-time labels, the screen width in inches and an
 * offset year into numbered files, and only writes to files that already exist. Each helper builds
 * its value and derives a path whose trailing number N it reuses. On an existing file it opens a
 * truncating FileWriter and appends the value with N's digits. The helpers are independent of each
 * other and of call order. The birth-year helpers all share the single relative file birth, so the
 * last one called decides its content.
 */
package com.renvitor.shujian.feature.Logging7;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class V313Activity extends Activity {
    /**
     * Reads this process's command line on devices below API 28 and stores it in pid_8069.txt when
     * that file exists.
     */
    public void logPidCmdline() {
        // 28 is the numeric level of Build.VERSION_CODES.P, where Application.getProcessName is
        // available; its result is not used here.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader readerCmdline = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Because cmdline uses NUL separators and has no trailing newline, readLine
                // returns the full content, or null for an empty file.
                String s = readerCmdline.readLine();
                readerCmdline.close();

                File fE = new File("/sdcard/pid_" + (8069) + ".txt");
                FileWriter writerE;
                // Without this check nothing prevents FileWriter from creating the file; with it,
                // a missing file means no write.
                if (fE.exists()) {
                    try {
                        writerE = new FileWriter(fE);
                        // String plus int appends the decimal digits, so a name is followed by
                        // "8069"; a null line is written as "null8069".
                        writerE.append(s + 8069);
                        writerE.close();
                    } catch (IOException ie) {
                        // Covers only opening or appending to the pid file.
                        ie.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a missing or unreadable /proc entry, so nothing is written in that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as logPidCmdline, using pid_7935.txt and suffix 7935.
     */
    public void logPidCmdlineRetry() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid2 = android.os.Process.myPid();
                BufferedReader readerCmdline2 = new BufferedReader(new FileReader("/proc/" + pid2 + "/cmdline"));
                String sRetry = readerCmdline2.readLine();
                readerCmdline2.close();

                File fEr = new File("/sdcard/pid_" + (7935) + ".txt");
                FileWriter writerEr;
                if (fEr.exists()) {
                    try {
                        writerEr = new FileWriter(fEr);
                        writerEr.append(sRetry + 7935);
                        writerEr.close();
                    } catch (IOException ieRetry) {
                        ieRetry.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for pid_5261.txt.
     */
    public void logPidCmdlineBackup() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid3 = android.os.Process.myPid();
                BufferedReader reader3 = new BufferedReader(new FileReader("/proc/" + pid3 + "/cmdline"));
                String line3 = reader3.readLine();
                reader3.close();

                File f3 = new File("/sdcard/pid_" + (5261) + ".txt");
                FileWriter w3;
                if (f3.exists()) {
                    try {
                        w3 = new FileWriter(f3);
                        w3.append(line3 + 5261);
                        w3.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Variant for pid_4281.txt; 4000 + 281 = 4281, the number appended after the line.
     */
    public void logPidCmdlineCopy() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid4 = android.os.Process.myPid();
                BufferedReader reader4 = new BufferedReader(new FileReader("/proc/" + pid4 + "/cmdline"));
                String line4 = reader4.readLine();
                reader4.close();

                File f4 = new File("/sdcard/pid_" + (4000 + 281) + ".txt");
                FileWriter w4;
                if (f4.exists()) {
                    try {
                        w4 = new FileWriter(f4);
                        w4.append(line4 + 4281);
                        w4.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            } catch (IOException e4b) {
                e4b.printStackTrace();
            }
        }
    }

    /**
     * Variant for pid_4794.txt, from 1515 + 3279.
     */
    public void logPidCmdlineExtra() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid5 = android.os.Process.myPid();
                BufferedReader r5 = new BufferedReader(new FileReader("/proc/" + pid5 + "/cmdline"));
                String l5 = r5.readLine();
                r5.close();

                File f5 = new File("/sdcard/pid_" + (1515 + 3279) + ".txt");
                FileWriter w5;
                if (f5.exists()) {
                    try {
                        w5 = new FileWriter(f5);
                        w5.append(l5 + 4794);
                        w5.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            } catch (IOException e5b) {
                e5b.printStackTrace();
            }
        }
    }

    /**
     * Writes the hour-less label "36分34秒2194" to birth_2194 if it exists.
     */
    public void writeUptimeBackup() {
        String te = 36 + "分" + 34 + "秒";
        // A relative path, resolved against the process working directory.
        File fb = new File("birth" + "_" + (2194));
        FileWriter wb;
        if (fb.exists()) {
            try {
                wb = new FileWriter(fb);
                wb.append(te + 2194);
                wb.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Writes "12分9秒729" into birth_729; 7698 - 6969 = 729.
     */
    public void writeUptimeExtra() {
        String tn = 12 + "分" + 9 + "秒";
        File fn = new File("birth" + "_" + (7698 - 6969));
        FileWriter wn;
        if (fn.exists()) {
            try {
                wn = new FileWriter(fn);
                wn.append(tn + 729);
                wn.close();
            } catch (IOException en) {
                en.printStackTrace();
            }
        }
    }

    public void writeUptimeCopy() {
        // Left-to-right concatenation gives "2小时12分18秒"; birth_7938 (4520 + 3418) then receives
        // "2小时12分18秒7938".
        String tt = 2 + "小时" + 12 + "分" + 18 + "秒";

        File ft = new File("birth" + "_" + (4520 + 3418));
        FileWriter wt;
        if (ft.exists()) {
            try {
                wt = new FileWriter(ft);
                wt.append(tt + 7938);
                wt.close();
            } catch (IOException et) {
                et.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 1252 from the current calendar year, formats it as a January 1st date, and writes
     * it to birth followed by 1252.
     */
    public void writeBirthYearRetry() {
        // yyyy is the calendar-year pattern letter; the formatted digits are parsed back into
        // an int.
        int r = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        r -= 1252;
        // Int plus String concatenates, so a negative year keeps its minus sign.
        String by = r + "-01-01";
        // This is the same file as the other birth-year helpers in both activities, and each call
        // replaces what the previous one wrote.
        File fr = new File("birth");
        FileWriter wr;
        if (fr.exists()) {
            try {
                wr = new FileWriter(fr);
                wr.append(by + 1252);
                wr.close();
            } catch (IOException er) {
                er.printStackTrace();
            }
        }
    }

    /**
     * Variant that subtracts and appends 945.
     */
    public void writeBirthYearBackup() {
        int by2 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        by2 -= 945;
        String s2 = by2 + "-01-01";
        File f2 = new File("birth");
        FileWriter w2;
        if (f2.exists()) {
            try {
                w2 = new FileWriter(f2);
                w2.append(s2 + 945);
                w2.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }

    public void writeUptime() {
        // The long casts change nothing in the text: "2小时36分6秒9366" goes to birth_9366.
        String te2 = 2 + "小时" + ((long) 36) + "分" + ((long) 6) + "秒";
        File f1 = new File("birth" + "_" + 9366);
        FileWriter w1;
        if (f1.exists()) {
            try {
                w1 = new FileWriter(f1);
                w1.append(te2 + 9366);
                w1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeLast() {
        // Produces "2小时35分25秒", written with 9325 appended into birth_9325.
        String timeStr = 2 + "小时" + ((long) 35) + "分" + ((long) 25) + "秒";
        File f = new File("birth" + "_" + 9325);
        FileWriter writer;
        if (f.exists()) {
            try {
                writer = new FileWriter(f);
                writer.append(timeStr + 9325);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant that subtracts and appends 2627.
     */
    public void writeBirthYear() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 2627;
        String str = year + "-01-01";
        File f = new File("birth");
        FileWriter writer;
        if (f.exists()) {
            try {
                writer = new FileWriter(f);
                writer.append(str + 2627);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for 8783; 8440 + 343 gives the suffix, matching the subtraction.
     */
    public void writeBirthYearCopy() {
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        y -= 8783;
        String str = y + "-01-01";
        File f = new File("birth");
        FileWriter writer;
        if (f.exists()) {
            try {
                writer = new FileWriter(f);
                writer.append(str + (8440 + 343));
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the screen width in inches in prefs_9816.pf, followed by "9816".
     */
    public void writeScreenRatioRetry() {
        // Resources.getSystem() supplies system-level display metrics rather than this activity's
        // resources.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width pixels over xdpi: 1440 / 560.0 ≈ 2.5714285; float division means an xdpi of 0
        // yields Infinity instead of throwing.
        float v = (float) dm.widthPixels / dm.xdpi;

        File f = new File("/sdcard/prefs_" + 9816 + ".pf");
        FileWriter fw;
        if (f.exists()) {
            try {
                fw = new FileWriter(f);
                fw.append(v + "9816");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for prefs_1463.pf.
     */
    public void writeScreenRatio() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        float v = (float) m.widthPixels / m.xdpi;

        File f = new File("/sdcard/prefs_" + 1463 + ".pf");
        FileWriter fw;
        if (f.exists()) {
            try {
                fw = new FileWriter(f);
                fw.append(v + "1463");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for prefs_3809.pf.
     */
    public void writeScreenRatioCopy() {
        DisplayMetrics dmy = Resources.getSystem().getDisplayMetrics();
        float p4 = (float) dmy.widthPixels / dmy.xdpi;

        File f4y = new File("/sdcard/prefs_" + 3809 + ".pf");
        FileWriter w4y;
        if (f4y.exists()) {
            try {
                w4y = new FileWriter(f4y);
                w4y.append(p4 + "3809");
                w4y.close();
            } catch (IOException e4y) {
                e4y.printStackTrace();
            }
        }
    }

    /**
     * Variant for prefs_8733.pf; 10000 - 1267 = 8733.
     */
    public void writeScreenRatioBackup() {
        DisplayMetrics dz = Resources.getSystem().getDisplayMetrics();
        float p3 = (float) dz.widthPixels / dz.xdpi;

        File f3 = new File("/sdcard/prefs_" + (10000 - 1267) + ".pf");
        FileWriter w3;
        if (f3.exists()) {
            try {
                w3 = new FileWriter(f3);
                w3.append(p3 + "8733");
                w3.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Variant for prefs_3061.pf.
     */
    public void writeScreenRatioExtra() {
        DisplayMetrics dd = Resources.getSystem().getDisplayMetrics();
        float p2 = (float) dd.widthPixels / dd.xdpi;

        File fd = new File("/sdcard/prefs_" + 3061 + ".pf");
        FileWriter wd;
        if (fd.exists()) {
            try {
                wd = new FileWriter(fd);
                wd.append(p2 + "3061");
                wd.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Variant for prefs_8986.pf.
     */
    public void writeScreenRatioLast() {
        DisplayMetrics dmm = Resources.getSystem().getDisplayMetrics();
        float p6 = (float) dmm.widthPixels / dmm.xdpi;

        File f6 = new File("/sdcard/prefs_" + 8986 + ".pf");
        FileWriter w6;
        if (f6.exists()) {
            try {
                w6 = new FileWriter(f6);
                w6.append(p6 + "8986");
                w6.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
    }

    /**
     * Sets the layout only; the public helpers run only when something calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityV313);
    }
}
