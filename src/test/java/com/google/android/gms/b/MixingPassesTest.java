package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.List;
import java.util.SplittableRandom;
import java.util.function.Function;
import org.junit.Test;

/** Checks what the comments in the mixing passes dj, dk and do_ say about their results. */
public class MixingPassesTest {

  private static final long EVEN_BITS = 0x5555555555555555L;

  /** Every long field of dc, set (when values is not null) or read. */
  private static long[] fields(dc state, long[] values) throws IllegalAccessException {
    Field[] all = dc.class.getDeclaredFields();
    long[] out = new long[all.length];
    for (int i = 0; i < all.length; i++) {
      all[i].setAccessible(true);
      if (values != null) all[i].setLong(state, values[i]);
      out[i] = all[i].getLong(state);
    }
    return out;
  }

  /** A state with a 64-bit pattern from seed in each field. */
  private static dc filled(long seed) throws IllegalAccessException {
    SplittableRandom random = new SplittableRandom(seed);
    dc state = new dc();
    fields(state, random.longs(dc.class.getDeclaredFields().length).toArray());
    return state;
  }

  /** The even bits of each value of e with the odd bits of the same value of o. */
  private static long[] evenOdd(long[] e, long[] o) {
    long[] m = new long[e.length];
    for (int i = 0; i < m.length; i++) m[i] = (e[i] & EVEN_BITS) | (o[i] & ~EVEN_BITS);
    return m;
  }

  @Test
  public void djMasksTheSecondFoldOfAfWithPAndWritesIntoThePassedState() throws Exception {
    dc state = filled(1);
    dj pass = new dj(state, (byte) 0);
    pass.a(null, null);
    // "Every assignment in the method lands in the object passed in."
    assertSame(state, pass.a);
    // "This is the second fold into af. The AND masks with P that follow are taken from this value."
    assertEquals(state.af & state.P, state.bB);
    assertEquals(state.af & ~state.P, state.au);
    assertEquals(state.af & state.d, state.n);
  }

  @Test
  public void dkLeavesApAsAiAndNotEAndBAFinalAndIgnoresTheArrays() throws Exception {
    dc withNulls = filled(2);
    new dk(withNulls, (byte) 0).a(null, null);
    // "ap, aq and W get the same value here (ai & ~E)", with x ^ 0xFFFFFFFF a NOT over all 64 bits.
    assertEquals(withNulls.ai & ~withNulls.E, withNulls.ap);
    // "bA's final value is written here."
    assertEquals(withNulls.bV | withNulls.af, withNulls.bA);
    // "Both arrays are ignored": filled arrays give what null ones give.
    dc withArrays = filled(2);
    new dk(withArrays, (byte) 0).a(new byte[] {1, 2, 3}, new byte[] {4, 5});
    assertArrayEquals(fields(withNulls, null), fields(withArrays, null));
  }

  @Test
  public void doLeavesTAsBkAndNotGAndTwoInstancesShareOneState() throws Exception {
    dc shared = filled(3);
    do_ first = new do_(shared, (byte) 0);
    do_ second = new do_(shared, (byte) 0);
    first.a(null, null);
    // "t and aY both start as bk & ~G", with bk = O & ~y just before; none of them changes after.
    assertEquals(shared.bk & ~shared.G, shared.t);
    assertEquals(shared.O & ~shared.y, shared.bk);
    // "Two instances built on the same object act on the same fields": the second pass goes on
    // from the first one's results, as one instance run twice on its own copy does.
    second.a(null, null);
    dc alone = filled(3);
    do_ only = new do_(alone, (byte) 0);
    only.a(null, null);
    only.a(null, null);
    assertArrayEquals(fields(alone, null), fields(shared, null));
  }

  @Test
  public void eachBitOfTheResultDependsOnlyOnTheSameBitOfTheState() throws Exception {
    // do_: "bit i of each result depends only on bit i of the operands"; dj and dk use the same
    // four operators. The even bits of a mixed state come from one state, the odd bits from
    // another, so each bit of the result must be the one that its own state gives.
    List<Function<dc, dd>> passes =
        List.of(s -> new dj(s, (byte) 0), s -> new dk(s, (byte) 0), s -> new do_(s, (byte) 0));
    for (Function<dc, dd> make : passes) {
      dc even = filled(4);
      dc odd = filled(5);
      dc mixed = new dc();
      fields(mixed, evenOdd(fields(even, null), fields(odd, null)));
      make.apply(even).a(null, null);
      make.apply(odd).a(null, null);
      make.apply(mixed).a(null, null);
      assertArrayEquals(evenOdd(fields(even, null), fields(odd, null)), fields(mixed, null));
    }
  }
}
