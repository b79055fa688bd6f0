/*
 * Loads the file whose path is the owner's label into the owner's shared logBuffer, replacing the
 * buffer's contents. A missing file leaves a localized notice in the buffer instead.
 */
package unnamed;

import com.ixratia.ucar.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

final class LogFileReader implements Runnable {
    final EnvironmentState owner;

    LogFileReader(EnvironmentState environmentState) {
        this.owner = environmentState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cleared first so each run starts fresh rather than appending to earlier output.
        this.owner.logBuffer.setLength(0);
        File file = new File(this.owner.label);
        if (!file.exists()) {
            this.owner.logBuffer.append(this.owner.context.getString(R.string.notice_log_file_no_exist));
            return;
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine drops line terminators and none are added back, so the lines run
                // together.
                this.owner.logBuffer.append(readLine);
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
