/*
 * A List marked RandomAccess, adding tail, which returns another such list.
 */
package app.inject.factory;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<E> extends List<E>, RandomAccess {

  RandomAccessList<E> tail(int n);

}
