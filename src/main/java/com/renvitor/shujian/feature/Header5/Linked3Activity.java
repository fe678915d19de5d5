/*
 * Defines an Activity that only inflates its layout in onCreate and carries a set of independent
 * public methods that no code in this class invokes. Each method derives a string and then appends
 * a numeric tag. The string comes from the device's screen width in inches, from the formatted
 * current year minus a constant, from fixed hour-minute-second text, or from the process name read
 * from /proc. Each method opens a FileWriter on a target only when File.exists() reports it
 * present, so calling one on a device without that file has no effect. No state is shared between
 * calls except the file birth, which all six birth-year methods target.
 */
package com.renvitor.shujian.feature.Header5;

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

public class Linked3Activity extends Activity {
    /**
     * Produces 2小时23分51秒 and, when birth_8631 exists, passes 2小时23分51秒8631 to the writer.
     */
    public void saveUptimeA() {
        String s = 2 + "小时" + 23 + "分" + 51 + "秒";
        File file8631 = new File("birth_8631");
        // The exists check stops FileWriter from creating the file, but opening it does truncate
        // whatever it held.
        if(file8631.exists())try {
            new FileWriter(file8631).append(s + "8631").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The year from pattern yyyy minus 2339, followed by -01-01; a formatted year of 3000 would
     * give 661-01-01 and the text 661-01-012339.
     */
    public void saveBirthYearA() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String s = currentYear - 2339 + "";
        s += "-01-01";
        File file2339 = new File("birth");
        if (file2339.exists())try {
            new FileWriter(file2339).append(s + "2339").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeB() {
        String s = 1 + "小时" + 40 + "分" + 30 + "秒";
        File file6030 = new File("birth_6030");
        if (file6030.exists())try {
            new FileWriter(file6030).append(s + "6030").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The screen width in inches is widthPixels divided by xdpi, so 720 px at 320 xdpi gives 2.25
     * and the text 2.254141.
     */
    public void saveScreenRatioA() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file4141 = new File("/sdcard/prefs_4141.pf");
        if(file4141.exists())try {
            new FileWriter(file4141).append(ratio + "4141").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same computation as saveScreenRatioA, differing only in the prefs_8449.pf target and
     * tag.
     */
    public void saveScreenRatioB() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file8449 = new File("/sdcard/prefs_8449.pf");
        if (file8449.exists())try {
            new FileWriter(file8449).append(ratio + "8449").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeC() {
        String s = 36 + "分" + 32 + "秒";
        File file2192 = new File("birth_2192");
        if (file2192.exists())try {
            new FileWriter(file2192).append(s + "2192").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * saveBirthYearA through saveBirthYearF all open the relative file birth, and each truncates
     * it on opening, so successive calls do not accumulate text. They differ only in the
     * subtracted constant, which also serves as the tag.
     */
    public void saveBirthYearB() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String s = currentYear - 8582 + "";
        s += "-01-01";
        File file8582 = new File("birth");
        if (file8582.exists())try {
            new FileWriter(file8582).append(s + "8582").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveBirthYearC() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String s = currentYear - 7678 + "";
        s += "-01-01";
        File file7678 = new File("birth");
        if (file7678.exists())try {
            new FileWriter(file7678).append(s + "7678").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveBirthYearD() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String s = currentYear - 3745 + "";
        s += "-01-01";
        File file3745 = new File("birth");
        if (file3745.exists())try {
            new FileWriter(file3745).append(s + "3745").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The file write happens only below API 28; on newer releases the branch just calls
     * Application.getProcessName() and ends.
     */
    public void saveProcessNameA() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The per-process cmdline entry is read with readLine, and only its first line
                // reaches the writer. A failure to open it is caught by the outer handler before
                // any target file is checked.
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pName = in.readLine();
                in.close();
                File file5998 = new File("/sdcard/pid_5998.txt");
                if (file5998.exists())try {
                    new FileWriter(file5998).append(pName + "5998").close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveUptimeD() {
        String s = 1 + "小时" + 34 + "分" + 45 + "秒";
        File file5685 = new File("birth_5685");
        if (file5685.exists())try {
            new FileWriter(file5685).append(s + "5685").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveScreenRatioC() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file8581 = new File("/sdcard/prefs_8581.pf");
        if (file8581.exists())try {
            new FileWriter(file8581).append(ratio + "8581").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeE() {
        String s = 1 + "小时" + 11 + "分" + 33 + "秒";
        File file4293 = new File("birth_4293");
        if (file4293.exists())try {
            new FileWriter(file4293).append(s + "4293").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveUptimeF() {
        // 13 + "分" + 7 gives 13分7秒, and seconds below ten carry no leading zero.
        String s = 13 + "分" + 7 + "秒";
        File file787 = new File("birth_787");
        if (file787.exists())try {
            new FileWriter(file787).append(s + "787").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveBirthYearE() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String s = currentYear - 4548 + "";
        s += "-01-01";
        File file4548 = new File("birth");
        if(file4548.exists())try {
            new FileWriter(file4548).append(s + "4548").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is identical to saveProcessNameA apart from the pid_9689.txt target and the 9689
     * tag.
     */
    public void saveProcessNameB() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pName = in.readLine();
                in.close();
                File file9689 = new File("/sdcard/pid_9689.txt");
                if (file9689.exists())try {
                    new FileWriter(file9689).append(pName + "9689").close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveUptimeG() {
        // Produces 6分50秒 with no hour part, written with tag 410 only when birth_410 exists.
        String s = 6 + "分" + 50 + "秒";
        File file410 = new File("birth_410");
        if (file410.exists())try {
            new FileWriter(file410).append(s + "410").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveProcessNameC() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pName = in.readLine();
                in.close();
                File file2408 = new File("/sdcard/pid_2408.txt");
                if (file2408.exists())try {
                    new FileWriter(file2408).append(pName + "2408").close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatioD() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) dm.widthPixels / dm.xdpi;
        File file4135 = new File("/sdcard/prefs_4135.pf");
        if (file4135.exists())try {
            new FileWriter(file4135).append(ratio + "4135").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveBirthYearF() {
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        // 6420 is subtracted here, so a formatted year of 7000 would give 580-01-01 and the text
        // 580-01-016420.
        String s = currentYear - 6420 + "";
        s += "-01-01";
        File file6420 = new File("birth");
        if (file6420.exists())try {
            new FileWriter(file6420).append(s + "6420").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must be initialised before setContentView inflates the layout referenced
        // by LayoutIds.linked3Layout, and none of the save methods are triggered from this point.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.linked3Layout);
    }
}
