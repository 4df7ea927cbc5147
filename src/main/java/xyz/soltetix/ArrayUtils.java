/*
 * Helpers for appending to a partly filled array, growing it when full.
 */
package xyz.soltetix;

import java.lang.reflect.Array;

final class ArrayUtils {
  private ArrayUtils() {
  }

  /**
   * Sizes up to 4 give 8; larger sizes double, for example 5 gives 10.
   */
  public static int capacityFor(int size) {
    return size <= 4 ? 8 : size * 2;
  }

  /**
   * Callers must keep the returned array, because it is a new copy whenever growth happens.
   * Example: length 4 and currentSize 4 gives a new length-8 array with the element at index 4.
   */
  public static int[] appendInt(int[] array, int currentSize, int element) {
    assert currentSize <= array.length;
    if (currentSize + 1 > array.length) {
      int[] newArray = new int[capacityFor(currentSize)];
      System.arraycopy(array, 0, newArray, 0, currentSize);
      array = newArray;
    }
    array[currentSize] = element;
    return array;
  }

  /**
   * Uses reflection on the component type, so the grown array keeps the runtime type of the
   * original, for example String[].
   */
  public static <T> T[] appendElement(T[] array, int currentSize, T element) {
    assert currentSize <= array.length;
    if (currentSize + 1 > array.length) {
      @SuppressWarnings("unchecked")
      T[] newArray =
          (T[]) Array.newInstance(array.getClass().getComponentType(), capacityFor(currentSize));
      System.arraycopy(array, 0, newArray, 0, currentSize);
      array = newArray;
    }
    array[currentSize] = element;
    return array;
  }
}
