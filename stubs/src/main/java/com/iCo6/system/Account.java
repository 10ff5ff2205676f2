/* Stand-in for an iConomy 6 account. */
package com.iCo6.system;

public class Account {
	private final Holdings holdings = new Holdings();

	public Holdings getHoldings() {
		return holdings;
	}
}
