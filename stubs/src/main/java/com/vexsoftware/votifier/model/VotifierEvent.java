// Stand-in for the Votifier plug-in, which no registry serves: the vote it hands on.
package com.vexsoftware.votifier.model;

public class VotifierEvent {

	private Vote vote;

	public VotifierEvent(Vote vote) {
		this.vote = vote;
	}

	public Vote getVote() {
		return this.vote;
	}
}
