import java.io.File;
import java.io.IOException;

/* Viene richiamata la classe GenderEvaluator e successivamente, se presente il file con il genere reale,
la classe RealComparison esegue la comparazione tra la valutazione di genere
calcolata e quella reale ottenute dai rispettivi file csv */
public class Main {
	public static void main(String[] args) throws IOException {
		
		/*File input con la tabella contenente la colonna con gli abstract valutati*/
		File input = new File("abstract.sql");
		
		/*File output contenente la colonna valutazioni di genere indicizzato per i rispettivi abstract di input*/
		File output = new File("gender_evaluation.csv");
		
		GenderEvaluator valutazione = new GenderEvaluator();
		
		/*Scrittura del file csv di output*/
		valutazione.evaluator(input, output);
		
		/*File csv contenente il genere reale indicizzato per i rispettivi abstract di input*/
		File csv = new File("gender_line.csv");
		
		/*comparison csv output*/
		if (csv.exists()) {
			File comparison = new File("comparison.csv");
		
			/*Scrittura del file csv di confronto*/
			RealComparison toCompare = new RealComparison();	
			// Reads the evaluation file written above, so evaluator must run first; without
			// gender_line.csv no comparison is written.
			toCompare.compare(output, csv, comparison);
			
		}
	}
}
