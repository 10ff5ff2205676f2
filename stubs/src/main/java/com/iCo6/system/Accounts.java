/* Stand-in for iConomy 6's accounts: one per player name, shared by every Accounts object. */
package com.iCo6.system;

import java.util.HashMap;
import java.util.Map;

public class Accounts {
	private static final Map<String, Account> accounts = new HashMap<>();

	/** The player's account, created with holdings of 0. */
	public Account get(String name) {
		return accounts.computeIfAbsent(name, key -> new Account());
	}
}
