package com.telvator.bfglib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class bfgLibPrefixTest {

	@Test
	public void versionsPackOneByteAPart() {
		assertEquals(0x06090000, bfgLibPrefix.BFGLIB_VERSION_6_9_0_0);
		// Needs updating whenever the current version moves on.
		assertEquals(bfgLibPrefix.BFGLIB_VERSION_6_9_0_0, bfgLibPrefix.BFGLIB_VERSION_CURRENT);
	}
}
