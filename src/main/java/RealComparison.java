/*
 * Merges the evaluator's CSV with a CSV of real genders line by line and writes one comparison row
 * per pair. compare reads both files in lockstep. When the evaluator line is the header it writes
 * a new header, which also skips the real-gender file's first line. For every other pair it calls
 * getComparison, which checks that the codes agree and reports whether the real gender equals the
 * predicted one. Rows are matched only by position, so both files must list their codes in the
 * same order.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class RealComparison {
	public void compare(File input, File csv, File output) throws IOException {
		
		/* Apertura dei file da comparare e inizializzazione delle stringhe per la lettura */
		FileInputStream instream=new FileInputStream(input); 
		InputStreamReader instread=new InputStreamReader(instream);
		BufferedReader inbuffer=new BufferedReader(instread);
		String inputline=inbuffer.readLine(); 
		FileInputStream csvstream=new FileInputStream(csv); 
		InputStreamReader csvstread=new InputStreamReader(csvstream);
		BufferedReader csvbuffer=new BufferedReader(csvstread);
		String csvline=csvbuffer.readLine();
			
		/* Apertura del file di output */
		FileOutputStream fos=new FileOutputStream(output);
		PrintStream ps=new PrintStream(fos);

		/* Stampa della stringa result del risultato comparativo */
		String title = "CODE_A,\"GE\",\"ACCURACY\"";					//controlla l'inizio del contenuto
	
		try (inbuffer; csvbuffer; ps) {
			// Stops at the end of the shorter file, and any extra lines in the longer one are
			// ignored.
			while (inputline != null && csvline != null) {
				if (inputline.startsWith(title))
					ps.println("CODE_A,\"RealGender\",\"GE\",\"ACCURACY\",\"Comparison\"");
				else {
					String result = getComparison(inputline, csvline);
					ps.println(result);
				}
				inputline = inbuffer.readLine();
				csvline = csvbuffer.readLine();
			}
		}
	}
	
	private String getComparison(String sin, String scsv) {
		String result = "";
		String regex = ",";
		String sinArray[] = sin.split(regex);
		String scsvArray[] = scsv.split(regex);
		if(sinArray[0].equals(scsvArray[0])) {
			if(! sinArray[1].equals("NA")) {
				// For example, "12,\"M\",60%" paired with a real-gender line whose third field is
				// "\"M\"" yields 12,"M","M",60%,true.
				result = sinArray[0] + "," + scsvArray[2] + ","+ sinArray[1] + "," + sinArray[2] + ",";
				if(scsvArray[2].equals(sinArray[1]))
						result += "true";
				else result += "false";
			}else result = sinArray[0] + "," + scsvArray[2] + ","+ sinArray[1] + ",0%,NA";
		}else result = "Errore: I CODE_A non corrispondono. Controllare la formattazione e l'ordine dei dati.";
		
		return result;
	}
}
