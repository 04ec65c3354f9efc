import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* Classe che legge il file SQL degli abstract, ne estrae codice e testo tramite le stringhe start, prev e last
 * e scrive sul file di output la valutazione di genere calcolata con i lemmi della classe Lemma */
public class GenderEvaluator {
	
	String start = "REM INSERTING into table_export";
	String prev = "Insert into \"table_export\" (CODE_A,ABSTRACT) values (";
	/**
	 * A digit followed by ,' marks where the numeric code ends and the quoted abstract begins.
	 */
	String codeRegex = "\\d,'"; 
	Pattern next = Pattern.compile(codeRegex);
	String last = "');";
	
	public void evaluator(File input, File output) throws IOException {
		
		/* Apertura del file di input e inizializzazione delle variabili per la lettura del file */
		FileInputStream fis=new FileInputStream(input); 
		InputStreamReader isr=new InputStreamReader(fis);
		BufferedReader br=new BufferedReader(isr);
		String line=br.readLine();
	
		/* Apertura del file di output su cui scrivere codice e valutazione di genere di ogni abstract */
		FileOutputStream fos=new FileOutputStream(output);
		PrintStream ps=new PrintStream(fos);
		String absText="";								//accumula il testo dell'abstract corrente, azzerato a ogni nuova riga di insert
		int code = 0;									//serve per tenere traccia del codice relativo ad una certa valutazione di genere
		
		try (br; ps) {
			while(line!=null) {
				if(line.startsWith(start)) {
					ps.println("CODE_A,\"GE\",\"ACCURACY\"");
				}
				else if(line.startsWith(prev)) {
					// Prints the previous abstract's gender onto the line holding its code; code > 0
					// skips text gathered before the first insert, such as the REM line.
					if(!absText.isEmpty() && code > 0) {
						String gender = getGender(absText);
						ps.println(gender);
					}
					code = getCode(line);
					ps.print(code);
					// Resetting here, before the concatenation below, makes the insert line's own text
					// the first part of the new abstract.
					absText = "";
				}
				absText = absText.concat(" " + textProcessing(line));
				line=br.readLine();
			}
			if(!absText.isEmpty() && code > 0) {
				String gender = getGender(absText);
				ps.println(gender);
			}
		}
	}
	
	private int getCode(String s) {
		int begin = prev.length();
		Matcher mnext = next.matcher(s);
		mnext.find();
		// end() is just past the quote, so minus 2 is the comma: values (123,'Text gives 123.
		// Without a match, end() throws IllegalStateException.
		int end = mnext.end() - 2;
		String value = s.substring(begin, end);
		
		return Integer.parseInt(value);
	}
	
	private String textProcessing(String s) {
		String entry;
		Matcher mnext = next.matcher(s);
		
		// On a one-line abstract this branch wins and the closing '); stays, which the non-letter
		// split in getGender drops.
		if (mnext.find()) {
			int begin = mnext.end();
			entry = s.substring(begin);
			
		 }
		else if (s.endsWith(last)) {
			int end = s.lastIndexOf(last);
			entry = s.substring(0, end);
			
		}
		else {			/* riga intermedia dell'abstract: viene restituita invariata */
			entry = s;
		}
		return entry;
	}
	
	/* Crea l'array di 33 oggetti lemma: alle parole considerate maschili è assegnato un valore positivo,
	 * a quelle considerate femminili un valore negativo. */
	private String getGender(String s) {
		Lemma formal[] = new Lemma[33];
		formal[0] = new Lemma("a", 6);
		formal[1] = new Lemma("above", 4);
		formal[2] = new Lemma("and", -4);
		formal[3] = new Lemma("are", 28);
		formal[4] = new Lemma("around", 42);
		formal[5] = new Lemma("as", 23);
		formal[6] = new Lemma("at", 6);
		formal[7] = new Lemma("be", -17);
		formal[8] = new Lemma("below", 4);
		formal[9] = new Lemma("her",-9);
		formal[10] = new Lemma("hers",-3);
		formal[11] = new Lemma("if",-47);
		formal[12] = new Lemma("is", 8);
		formal[13] = new Lemma("it", 6);
		formal[14] = new Lemma("many", 6);
		formal[15] = new Lemma("me",-4);
		formal[16] = new Lemma("more", 34);
		formal[17] = new Lemma("myself",-4);
		formal[18] = new Lemma("not",-27);
		formal[19] = new Lemma("said", 5);
		formal[20] = new Lemma("she",-6);
		formal[21] = new Lemma("should",-7);
		formal[22] = new Lemma("the", 7);
		formal[23] = new Lemma("these", 8);
		formal[24] = new Lemma("to", 2);
		formal[25] = new Lemma("was",-1);
		formal[26] = new Lemma("we",-8);
		formal[27] = new Lemma("what", 35);
		formal[28] = new Lemma("when",-17);
		formal[29] = new Lemma("where",-18);
		formal[30] = new Lemma("who", 19);
		formal[31] = new Lemma("with",-52);
		formal[32] = new Lemma("your",-17);
		
		int maleFor = 0;
		int femaleFor = 0;
		
		/* converte il testo della stringa in minuscolo */ 
		String text = s.toLowerCase();																							
		
		/* isola le parole del testo prendendo come riferimento i caratteri non alfabetici */
		String regex = "[^a-zA-Z]+";
		// A leading space always yields an empty first token, which matches no lemma; "it's" splits
		// into it and s.
		String[] textArray = text.split(regex);
		
		/* Controlla che le parole della stringa siano presenti nell'array "formal" e somma il valore del lemma
		 * al totale maschile se maggiore di 0, altrimenti al totale femminile   */
		for (int i = 0; i < textArray.length; i++) {																			
				for (int j = 0; j < formal.length; j++) {																		
					if (textArray[i].equals(formal[j].getWord())) {
						if (formal[j].getValue() > 0)
							maleFor += formal[j].getValue();
						else 
							femaleFor -= formal[j].getValue();
					}
				}
		}
		
		/* Dopo aver confrontato ogni parola dell'abstract con i lemmi dell'insieme formal, 
		 * l'accuratezza della valutazione di genere (GE) è calcolata come:
		 * |maleFor - femaleFor| * 100 / (maleFor + femaleFor)
		 * Se i due totali sono uguali il risultato è NA con accuratezza 0% */
		String result = ","; 
		if(maleFor != femaleFor) {
			// Totals are non-negative, so unequal totals never sum to zero. Male 30, female 10
			// gives 20*100/40 = 50%.
			int accuracy = Math.abs(maleFor - femaleFor) * 100 / (maleFor + femaleFor);
			if(maleFor > femaleFor)
				result += "\"M\"";
			else 
				result += "\"F\"";
			
			result += "," + accuracy + "%";
		}else result += "NA,0%";
		return result;
	}
}
