// Stand-in for the Votifier plug-in, which no registry serves: the vote it hands on.
package com.vexsoftware.votifier.model;

public class Vote {

	private String username;

	public Vote(String username) {
		this.username = username;
	}

	public String getUsername() {
		return this.username;
	}
}
