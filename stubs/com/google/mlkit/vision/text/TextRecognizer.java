// Stand-in for ML Kit's TextRecognizer (its engine is native Android code): hands the bitmap to Debian's
// tesseract off the main thread; each paragraph tesseract prints is one text block.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TextRecognizer {
    private static final Executor WORKER = Executors.newCachedThreadPool();
    private final TextRecognizerOptionsInterface options;

    TextRecognizer(TextRecognizerOptionsInterface options) {
        this.options = options;
    }

    /** Reads the image's text; listeners run on the main thread. */
    public Task<Text> process(InputImage image) {
        // Only the bitmap is passed on and the image's rotation degrees are never read, so
        // tesseract gets the picture as stored, unlike ML Kit, which uses the rotation to turn the
        // image upright before reading it.
        Bitmap bitmap = image.getBitmapInternal();
        return Tasks.call(WORKER, () -> recognize(bitmap));
    }

    private Text recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", options.getLanguage())
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String printed = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract failed with exit code " + tesseract.exitValue());
            }
            List<Text.TextBlock> blocks = new ArrayList<>();
            for (String paragraph : printed.replace("\f", "").split("\\n\\s*\\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.add(new Text.TextBlock(paragraph.trim()));
                }
            }
            return new Text(blocks);
        } finally {
            png.delete();
        }
    }
}
