import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* Prova i due compiti del programma come li unisce Main: la valutazione di genere dell'export SQL
 * e il confronto con il genere reale, su file scritti in una cartella temporanea */
public class GenderEvaluationTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	String insert = "Insert into \"table_export\" (CODE_A,ABSTRACT) values (";
	String evaluationTitle = "CODE_A,\"GE\",\"ACCURACY\"\n";
	String comparisonTitle = "CODE_A,\"RealGender\",\"GE\",\"ACCURACY\",\"Comparison\"\n";
	
	@Test
	public void evaluatesEachAbstractOfTheExport() throws IOException {
		File output = evaluate(insert + "1,'The results are more robust.');", insert + "2,'Quick study of lions.');");
		assertEquals(evaluationTitle + "1,\"M\",100%\n2,NA,0%\n", read(output));
	}
	
	@Test
	public void comparesEachEvaluationWithTheRealGender() throws IOException {
		File evaluation = evaluate(insert + "1,'The results are more robust.');", insert + "2,'She came with her.');");
		assertEquals(comparisonTitle + "1,\"M\",\"M\",100%,true\n2,\"M\",\"F\",100%,false\n",
				compare(evaluation, "1,\"Rossi\",\"M\"", "2,\"Bianchi\",\"M\""));
	}
	
	@Test
	public void multiLineAbstractIsCountedWhole() throws IOException {
		// more 34 and the 7 twice are male, with 52 is female: only the three lines together give F 4%.
		File output = evaluate(insert + "7,'More data", "with", "the same the model.');");
		assertEquals(evaluationTitle + "7,\"F\",4%\n", read(output));
	}
	
	@Test
	public void accuracyIsTheWholePercentOfTheMarginAndEqualTotalsGiveNA() throws IOException {
		// the 7 against me 4, her 9 and should 7: 300/11 and 200/16 are cut down, 7 against 7 is NA.
		File output = evaluate(insert + "1,'The me.');", insert + "2,'The her.');", insert + "3,'The should.');");
		assertEquals(evaluationTitle + "1,\"M\",27%\n2,\"F\",12%\n3,NA,0%\n", read(output));
	}
	
	@Test
	public void differentCodesGiveAnErrorAndNARowsAreNotJudged() throws IOException {
		File evaluation = evaluate(insert + "1,'Quick study of lions.');", insert + "2,'The results are more robust.');");
		assertEquals(comparisonTitle + "1,\"F\",NA,0%,NA\n"
				+ "Errore: I CODE_A non corrispondono. Controllare la formattazione e l'ordine dei dati.\n",
				compare(evaluation, "1,\"Verdi\",\"F\"", "3,\"Neri\",\"M\""));
	}
	
	private File evaluate(String... inserts) throws IOException {
		File output = new File(folder.getRoot(), "gender_evaluation.csv");
		new GenderEvaluator().evaluator(write("abstract.sql", "REM INSERTING into table_export", inserts), output);
		return output;
	}
	
	private String compare(File evaluation, String... realLines) throws IOException {
		File output = new File(folder.getRoot(), "comparison.csv");
		new RealComparison().compare(evaluation, write("gender_line.csv", "CODE_A,\"AUTHOR\",\"GENDER\"", realLines), output);
		return read(output);
	}
	
	/* Scrive un file con la riga d'intestazione seguita dalle righe date */
	private File write(String name, String title, String... lines) throws IOException {
		File file = new File(folder.getRoot(), name);
		PrintStream ps = new PrintStream(file);
		ps.println(title);
		for (String line : lines)
			ps.println(line);
		ps.close();
		return file;
	}
	
	private String read(File file) throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(file));
		String text = "";
		for (String line = br.readLine(); line != null; line = br.readLine())
			text += line + "\n";
		br.close();
		return text;
	}
}
