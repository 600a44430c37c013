/*
 * Runs a non-web Spring Boot context with the unico client enabled and takes the PessoaFeignClient
 * bean from it. It saves two people stamped with today's date, then prints the people registered
 * today and whether the first CPF/CNPJ exists. The try-with-resources closes the context once
 * these calls finish.
 */
package exemplo;

import br.com.ralronex.unico.EnableUnicoClient;
import br.com.ralronex.unico.client.PessoaFeignClient;
import br.com.ralronex.unico.client.dto.PessoaDTO;

import java.time.LocalDate;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 
 * Exemplo de uso da biblioteca: salva duas pessoas no unico-api, lista as cadastradas hoje e
 * pergunta se uma delas existe pelo CPF/CNPJ
 *
 */
@SpringBootApplication
@EnableUnicoClient
public class ExemploPessoas {

	public static void main(String[] args) {
		try (ConfigurableApplicationContext context = new SpringApplicationBuilder(ExemploPessoas.class).web(WebApplicationType.NONE).run(args)) {
			PessoaFeignClient pessoas = context.getBean(PessoaFeignClient.class);
			String[][] dados = { { "Ana", "11122233344" }, { "Bruno", "55566677788" } };
			for (String[] dado : dados) {
				PessoaDTO pessoa = new PessoaDTO();
				pessoa.setNome(dado[0]);
				pessoa.setCpfCnpj(dado[1]);
				pessoa.setDataCadastro(LocalDate.now());
				System.out.println("Salva: " + pessoas.savePessoa(pessoa));
			}
			// Passing today as both bounds asks for a single-day range.
			System.out.println("Cadastradas hoje: " + pessoas.findAllByDataCadastroBetween(LocalDate.now(), LocalDate.now()));
			System.out.println("Existe " + dados[0][1] + ": " + pessoas.exists(dados[0][1]).getContent());
		}
	}
}
