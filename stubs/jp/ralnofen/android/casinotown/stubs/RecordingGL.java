// Stands in for the device's OpenGL ES 1.0 driver (the GL10 that a GL thread hands the renderer):
// gives out texture names and records, per frame, which texture each quad drew and where.
package jp.ralnofen.android.casinotown.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.RuntimeEnvironment;

public final class RecordingGL implements InvocationHandler {

    /** One glDrawArrays: the bound texture and the quad's translation in pixels. */
    public static final class Quad {
        public final int texture;
        public final float x, y;

        Quad(int texture, float x, float y) {
            this.texture = texture;
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "Quad(tex " + texture + " at " + x + "," + y + ")";
        }
    }

    /** The recording belongs to one test: each test has its own Application. */
    private static Object owner;
    private static int nextTextureName = 1;
    private static volatile List<Quad> lastFrame = Collections.emptyList();
    private static volatile int frameCount;

    private List<Quad> current = new ArrayList<>();
    private int bound;
    private float x, y;

    /** A new GL10 stand-in. */
    public static GL10 create() {
        sync();
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
                new Class<?>[] {GL10.class}, new RecordingGL());
    }

    /** The quads of the last complete frame, in drawing order. */
    public static List<Quad> lastFrame() {
        sync();
        return lastFrame;
    }

    /** How many frames have been completed. */
    public static int frameCount() {
        sync();
        return frameCount;
    }

    private static synchronized void sync() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            reset();
        }
    }

    /** Forgets frames and restarts texture names at 1 (done by itself when a new test starts). */
    public static synchronized void reset() {
        nextTextureName = 1;
        lastFrame = Collections.emptyList();
        frameCount = 0;
    }

    /** Called before each onDrawFrame. */
    static void beginFrame(GL10 gl) {
        handler(gl).current = new ArrayList<>();
    }

    /** Called after each onDrawFrame: publishes what it drew. */
    static void endFrame(GL10 gl) {
        sync();
        lastFrame = Collections.unmodifiableList(handler(gl).current);
        frameCount++;
    }

    private static RecordingGL handler(GL10 gl) {
        return (RecordingGL) Proxy.getInvocationHandler(gl);
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] a) {
        switch (m.getName()) {
            case "glGenTextures": {
                int n = (Integer) a[0];
                synchronized (RecordingGL.class) {
                    for (int i = 0; i < n; i++) {
                        if (a[1] instanceof int[]) {
                            ((int[]) a[1])[(Integer) a[2] + i] = nextTextureName++;
                        } else {
                            ((IntBuffer) a[1]).put(nextTextureName++);
                        }
                    }
                }
                break;
            }
            case "glBindTexture":
                bound = (Integer) a[1];
                break;
            // Unlike GL, which multiplies this into the current matrix, this stub keeps only the
            // last matrix's translation, read as 16.16 fixed point, and ignores glLoadIdentity and
            // glPushMatrix.
            case "glMultMatrixx":
                if (a[0] instanceof int[]) {
                    int[] mat = (int[]) a[0];
                    int off = (Integer) a[1];
                    x = mat[off + 12] / 65536f;
                    y = mat[off + 13] / 65536f;
                } else {
                    IntBuffer mat = (IntBuffer) a[0];
                    x = mat.get(mat.position() + 12) / 65536f;
                    y = mat.get(mat.position() + 13) / 65536f;
                }
                break;
            case "glClear":
                current.clear();
                break;
            case "glDrawArrays":
                current.add(new Quad(bound, x, y));
                break;
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == a[0];
            case "toString":
                return "RecordingGL";
            // Every other call is ignored and returns zero, false or null, so glGetError always
            // reports no error, unlike a real driver.
            default:
                break;
        }
        Class<?> r = m.getReturnType();
        if (r == int.class) return 0;
        if (r == boolean.class) return false;
        if (r == float.class) return 0f;
        return null;
    }
}
