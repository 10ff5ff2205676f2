/* Stand-in for an iConomy 6 account's holdings: its balance. */
package com.iCo6.system;

public class Holdings {
	private double balance;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double amount) {
		balance = amount;
	}

	public void subtract(double amount) {
		balance -= amount;
	}
}
