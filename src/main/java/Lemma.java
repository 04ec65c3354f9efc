/**
 * Holds one word and its signed integer weight, set once by the constructor and read through
 * getters.
 */
public class Lemma {
	private String word = "";
	private int value = 0;

	Lemma(String word, int value) {
		this.word = word;
		this.value = value;
	}

	public String getWord() {
		return word;
	}

	public int getValue() {
		return value;
	}
}
