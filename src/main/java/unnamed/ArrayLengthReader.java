/*
 * Reports the length of an array handed over as a plain Object.
 */
package unnamed;

public interface ArrayLengthReader {
    int getArrayLength(Object array);
}
